/*
 * On click, when the app bar is not at its resting offset, scrolls the current page's RecyclerView
 * to its first item. It then sets the app bar behavior's offset to zero.
 */
package app.ui.pagelist

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.common.text.ByteStringCodec
import app.ui.binding2.RecyclerBinding as ActionViewHolder
import com.mc.cpyr.module_magic_camera.databinding.FragmentMagicCameraBinding as HighlightHost
import com.google.android.material.appbar.AppBarLayout
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment

class ScrollToTopListener(private val fragment: MagicCameraFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val params = (fragment.requireBinding() as HighlightHost).appBarLayout.layoutParams
        if (params == null) {
            throw NullPointerException(ByteStringCodec.decode(byteArrayOf(), 59))
        }
        // Any behavior other than AppBarLayout.Behavior makes the click do nothing.
        val behavior = (params as CoordinatorLayout.LayoutParams).behavior
        if (behavior is AppBarLayout.Behavior) {
            val appBarBehavior = behavior
            // A zero offset needs no reset, so the click is ignored.
            if (appBarBehavior.topAndBottomOffset == 0) return
            val item = fragment.getEffectList()
            // Returns before indexing when no pages have been created yet.
            if (item.isEmpty()) return
            ((item[fragment.pendingIndex] as PageListFragment).requireBinding() as ActionViewHolder).recyclerView.scrollToPosition(
                0
            )
            appBarBehavior.setTopAndBottomOffset(0)
        }
    }
}
