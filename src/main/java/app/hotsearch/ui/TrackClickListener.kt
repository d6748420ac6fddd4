/*
 * Stateless click listener that ignores the clicked view and logs one fixed event; GuideShowAction
 * pairs it with GuideClickListener.
 */
package app.hotsearch.ui

import android.view.View
import app.cache.mapping.EventDispatcher
import oO00OO00.o0O00o.ooOo0Oo_2

object TrackClickListener : View.OnClickListener {
    /**
     * 处理点击事件
     * @param view 点击的视图
     */
    override fun onClick(view: View?) {
        EventDispatcher.log(
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 240)
        )
    }
}
