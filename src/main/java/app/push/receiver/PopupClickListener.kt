/*
 * Handles a click on the popup by reporting an event with the view model's ad extras, then
 * finishing the splash in the host activity.
 */
package app.push.receiver

import android.view.View
import app.cache.mapping.EventDispatcher
import com.tz.gg.zz.popup.ui.PopupScenesFragment

class PopupClickListener(val fragment: PopupScenesFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val eventBytes = byteArrayOf()
        for (i in eventBytes.size - 1 downTo 1) {
            eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
        }
        eventBytes[0] = (eventBytes[0].toInt() xor 185).toByte()
        val eventName = String(eventBytes, Charsets.UTF_8)
        EventDispatcher.dispatchEvent(eventName, fragment.getViewModel().adExtras)
        // Runs only after the event is dispatched; requireActivity throws if the fragment is not
        // attached.
        fragment.getViewModel().finishSplash(fragment.requireActivity())
    }
}
