/*
 * Observes a picked image path. It logs, shows the activity's repository dialog, and then
 * compresses the image on the IO dispatcher with BgCompressTask, which gets the view model, the
 * activity and the path.
 */
package app.background.picker

import app.cache.mapping.EventDispatcher
import app.bg.coroutines.BgCompressTask
import app.camera.media.LogHelper
import app.text.cipher.core.impl.TextCipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import oO00OO00.o0O00o.ooOo0Oo_2
import androidx.lifecycle.Observer as o0Oo0oO0
import app.background.edit.BackgroundEditActivity

class ResultPathObserver<T>(val activity: BackgroundEditActivity) : o0Oo0oO0<String?> {
    override fun onChanged(path: String?) {
        EventDispatcher.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 131))
        LogHelper.logger.log(TextCipher.decode(byteArrayOf(), 225))
        val dialog = activity.repository.value
        dialog.show(activity.supportFragmentManager, TextCipher.decode(byteArrayOf(), 2))
        val viewModel = activity.mainViewModel
        // A null path throws here, after the dialog is already showing, so the compression task
        // never starts.
        val imagePath = path!!
        // Compresses the image at the given path in the background.
        GlobalScope.launch(Dispatchers.IO) {
            // GlobalScope is not bound to the activity's lifecycle, so this task keeps running
            // even if the activity is destroyed.
            BgCompressTask(viewModel, activity, imagePath, 0, -1).run()
        }
    }
}
