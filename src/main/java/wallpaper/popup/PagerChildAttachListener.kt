/*
 * Turns RecyclerView child attach and detach events into calls on the layout manager's
 * pageSelectedListener. It reports idle when a child attaches while exactly one child is laid out,
 * and it reports a selection with direction when a child detaches.
 */
package wallpaper.popup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mc.cpyr.module_wallpaper.view.widget.ViewPagerLayoutManager

class PagerChildAttachListener(val manager: ViewPagerLayoutManager) : RecyclerView.OnChildAttachStateChangeListener {
    override fun onChildViewAttachedToWindow(view: View) {
        // A childCount of 0 or 2, for example, returns early, and so does a missing listener.
        if (manager.pageSelectedListener == null || manager.childCount != 1)
            return
        manager.pageSelectedListener!!.onIdle()
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        // A scrollOffset of 0 or more sends true and a negative one sends false, with the detached
        // view's position; without a listener, neither call happens.
        if (manager.scrollOffset >= 0) manager.pageSelectedListener?.onPageSelected(true, manager.getPosition(view))
        else manager.pageSelectedListener?.onPageSelected(false, manager.getPosition(view))
    }
}
