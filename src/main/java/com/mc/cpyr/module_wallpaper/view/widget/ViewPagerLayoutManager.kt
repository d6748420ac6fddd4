/*
 * Vertical list layout manager that pages one item at a time and reports the page that is showing
 * once scrolling stops. A PagerSnapHelper is created up front and attached, together with a child
 * attach listener, when the RecyclerView reaches the window. When the scroll state becomes idle,
 * the snapped view's adapter position goes to pageSelectedListener. Both scroll overrides store
 * the latest requested delta in scrollOffset before delegating.
 */
package com.mc.cpyr.module_wallpaper.view.widget

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import wallpaper.popup.PagerCallback
import wallpaper.popup.PagerChildAttachListener

class ViewPagerLayoutManager(context: Context?) : LinearLayoutManager(context, VERTICAL, false) {

    /**
     * Makes drags and flings settle on a single item, and is asked for the currently snapped view
     * in onScrollStateChanged.
     */
    var snapHelper: PagerSnapHelper
    var recyclerView: RecyclerView? = null
    var pageSelectedListener: PagerCallback? = null
    /**
     * Holds only the delta requested by the most recent scroll call, in pixels, not a running
     * total.
     */
    var scrollOffset = 0

    /**
     * Built with this manager and registered on the RecyclerView in onAttachedToWindow.
     */
    val childAttachListener = PagerChildAttachListener(this)

    init {
        snapHelper = PagerSnapHelper()
    }

    override fun onAttachedToWindow(recyclerView: RecyclerView) {
        snapHelper.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        recyclerView.addOnChildAttachStateChangeListener(childAttachListener)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
    }

    override fun onScrollStateChanged(state: Int) {
        when (state) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // After scrolling stops, the snap view is the item the helper settled on. Its
                // position is reported with a flag that is true only for the last item, so
                // position 4 with an itemCount of 5 gives true.
                val view = snapHelper.findSnapView(this)
                if (view != null) {
                    val position = getPosition(view)
                    if (pageSelectedListener != null) {
                        // The callback fires only in vertical orientation, which the constructor
                        // sets.
                        if (orientation == RecyclerView.VERTICAL) {
                            pageSelectedListener!!.onPageScrolled(
                                position,
                                position == (itemCount - 1)
                            )
                        }
                    }
                }
            }

            RecyclerView.SCROLL_STATE_DRAGGING -> {
                val view = snapHelper.findSnapView(this)
                if (view != null) {
                    getPosition(view)
                }
            }

            RecyclerView.SCROLL_STATE_SETTLING -> {
                val view = snapHelper.findSnapView(this)
                if (view != null) {
                    getPosition(view)
                }
            }
        }
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        // This is the raw requested dx, recorded before the base class clamps it, so it can exceed
        // what was actually scrolled.
        scrollOffset = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        scrollOffset = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }
}
