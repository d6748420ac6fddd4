/*
 * Handles an Int activity result for the ad dialog. Any result other than RESULT_OK dismisses the
 * dialog and finishes its activity, while RESULT_OK resets the click flag.
 */
package app.camera.progress

import android.app.Activity.RESULT_OK
import app.cache.mapping.EventDispatcher
import core.strings.StringDecoder

class ResultDismissAction(private val dialog: AdDialogFragment) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        if (result as Int != RESULT_OK) {
            EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 53))
            dialog.dismissAllowingStateLoss()
            dialog.requireActivity().finish()
        } else {
            EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 64))
            dialog.clicked = false
            val progressBar = dialog.binding.progressBar
            // Only a bar at exactly 99 triggers the dismissal check, so 98 or 100 do not.
            if (progressBar.progress == 99) dialog.checkAndDismiss()
        }
    }

}
