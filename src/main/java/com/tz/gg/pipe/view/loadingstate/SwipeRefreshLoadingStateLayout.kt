/*
 * Extends a swipe-to-refresh container with two inflated state views, one for empty and one for
 * error, each with an optional icon and text. The constructor builds both views from styled
 * attributes and wires their clicks to the reload listener. The measure and layout overrides
 * re-size these views against the padded container and then place them horizontally centred. Every
 * refreshing change outside state restore passes both roots to ViewTracker.
 */
package com.tz.gg.pipe.view.loadingstate

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import net.gandroidkuj.ujbctseasy.R

import common.loading.listener.ReloadListener

import core.res.attr.styleable.StyleableAttrs

import core.ui.view.ext.state.tracker.ViewTracker

/**
 * A [SwipeRefreshLayout] that also hosts an empty view and an error view,
 * both inflated from layouts given as attributes and centered horizontally.
 */
class SwipeRefreshLoadingStateLayout : SwipeRefreshLayout {
    lateinit var emptyView: StateViews
    lateinit var errorView: StateViews
    var onReloadingListener: ReloadListener? = null
    private var restoringState = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.LoadingStateLayout,
            R.attr.clz,
            0
        )
        // Attribute indices within the styleable array
        val emptyLayout = a.getResourceId(1, R.layout.l_g)
        val errorLayout = a.getResourceId(4, R.layout.l_g)
        val inflater = LayoutInflater.from(context)

        // Both views are inflated with this layout as parent but not attached, so they get
        // LoadingStateLayoutParams from generateLayoutParams(attrs); the measure and layout
        // overrides act on them only when they are among the children.
        emptyView = StateViews(inflater.inflate(emptyLayout, this, false))
        errorView = StateViews(inflater.inflate(errorLayout, this, false))

        // Kotlin runs property initializers before a secondary constructor body, so clickListener
        // is already set here.
        emptyView.root.setOnClickListener(clickListener)
        errorView.root.setOnClickListener(clickListener)

        // A resource id of 0 means the attribute is absent, so the layout's own icon is kept; the
        // ?. call skips a layout that has no android.R.id.icon view.
        a.getResourceId(0, 0).takeIf { it != 0 }
            ?.let { emptyView.icon?.setImageResource(it) }
        // Null or empty text leaves the inflated layout's text unchanged.
        a.getText(2).let { text ->
            if (text != null && text.isNotEmpty()) {
                emptyView.text?.text = text
            }
        }

        a.getResourceId(3, 0).takeIf { it != 0 }
            ?.let { errorView.icon?.setImageResource(it) }
        a.getText(5).let { text ->
            if (text != null && text.isNotEmpty()) {
                errorView.text?.text = text
            }
        }

        a.recycle()

        isSaveEnabled = false
        isSaveFromParentEnabled = false

        refreshStateViews()
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p != null && p is LoadingStateLayoutParams
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return LoadingStateLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        return LoadingStateLayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        // Any other params type is wrapped, so the cast in onLayout holds for children added
        // through this method.
        return if (checkLayoutParams(p)) p else LoadingStateLayoutParams(p)
    }

    fun refreshStateViews() {
        ViewTracker.track(emptyView.root)
        ViewTracker.track(errorView.root)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Example: a width of 1080 and a child of 600 give an offset of 240, so the left edge is
        // 240 plus leftMargin; a child wider than the parent gets offset 0. The offset ignores
        // paddingLeft, while the top uses paddingTop.
        val parentWidth = measuredWidth
        val parentHeight = measuredHeight
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child === emptyView.root || child === errorView.root) {
                val llp = child.layoutParams as LoadingStateLayoutParams
                // Use measured width instead of width in layout params
                val width = child.measuredWidth
                val height = child.measuredHeight
                val availableSpaceForHorizontalCentering = parentWidth - width
                val centerHorizontalOffset =
                    if (availableSpaceForHorizontalCentering > 0) availableSpaceForHorizontalCentering / 2 else 0
                // Make child horizontally centered by default
                child.layout(
                    centerHorizontalOffset + llp.leftMargin,
                    paddingTop + llp.topMargin,
                    centerHorizontalOffset + llp.leftMargin + width,
                    paddingTop + llp.topMargin + height
                )
            }
        }
    }

    /**
     * super measures first, because its result supplies the size the state views are re-measured
     * against.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child === emptyView.root || child === errorView.root) {
                val lp = child.layoutParams
                // MATCH_PARENT forces the full padded size; any other value only caps it. Example:
                // width 1080 with padding 16 on each side gives 1048 AT_MOST for wrap_content.
                val childWidthSpec = when (lp.width) {
                    ViewGroup.LayoutParams.MATCH_PARENT -> MeasureSpec.EXACTLY
                    else -> MeasureSpec.AT_MOST
                }
                val childHeightSpec = when (lp.height) {
                    ViewGroup.LayoutParams.MATCH_PARENT -> MeasureSpec.EXACTLY
                    else -> MeasureSpec.AT_MOST
                }
                // Use this layout's size minus padding as the parent size when measuring
                child.measure(
                    MeasureSpec.makeMeasureSpec(this.measuredWidth - this.paddingLeft - this.paddingRight, childWidthSpec),
                    MeasureSpec.makeMeasureSpec(this.measuredHeight - this.paddingTop - this.paddingBottom, childHeightSpec)
                )
            }
        }
    }

    /**
     * The refreshing flag is read before super and written back after, so the restored state
     * cannot change it. The flag stays set until then, so setRefreshing calls made during restore
     * skip refreshStateViews.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        restoringState = true
        val refresh = isRefreshing
        super.onRestoreInstanceState(state)
        isRefreshing = refresh
        restoringState = false
    }

    override fun setRefreshing(refreshing: Boolean) {
        super.setRefreshing(refreshing)
        // Outside restore, each refreshing change tracks both state roots again.
        if (!restoringState) {
            refreshStateViews()
        }
    }

    private val clickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            // when compares by equality with each root; clicks on other views, or with no listener
            // set, do nothing.
            when (view) {
                emptyView.root -> onReloadingListener?.run { onEmptyReload() }
                errorView.root -> onReloadingListener?.run { onErrorReload() }
            }
        }
    }

    class StateViews(val root: View) {
        /**
         * Either lookup is null when the layout lacks that id, which the constructor's ?. calls
         * allow for.
         */
        var text: TextView? = root.findViewById(android.R.id.text1)
        var icon: ImageView? = root.findViewById(android.R.id.icon)
    }

    /**
     * Margins are needed because onLayout adds leftMargin and topMargin to the centred position.
     */
    class LoadingStateLayoutParams : ViewGroup.MarginLayoutParams {
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: ViewGroup.LayoutParams) : super(source)
    }
}
