/*
 * Passes a click on an action item to the adapter's listener, together with the holder's position,
 * after first writing a log entry.
 */
package app.feed.ad.adapter

import android.view.View
import app.camera.media.LogHelper

class ActionClickListener(
    val adapter: ActionItemAdapter,
    val holder: ActionViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        LogHelper.getLogger().log(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 124))
        adapter.listener.onActionClick(v, adapter.getPosition(holder))
    }
}
