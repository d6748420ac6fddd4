/*
 * Forwards a click to the owner's view, then tracks an event whose single property is the current
 * hot word from owner.owner.hotWordLiveData.
 */
package app.hotsearch.ui

import android.view.View
import app.cache.mapping.EventDispatcher
import com.vellafen.module.dazibao.manager.DazibaoGuide
import oO00OO00.o0O00o.ooOo0Oo_2

class HotWordCopyListener(private val parent: AdPriorityQueue) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val owner = parent.owner

        // The view's own click runs before tracking.
        owner.view.performClick()

        val hotWord = (owner.owner.hotWordLiveData.value as DazibaoGuide).hotWord.toString()

        val properties = oO00OO00.oooo0O0o.ooO0o0Oo<String, String>()
        properties[
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 8)
        ] = hotWord
        EventDispatcher.track(
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 49),
            properties
        )
        properties.clear()
    }
}
