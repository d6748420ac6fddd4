/*
 * Adds spacing between cells of a two-column staggered grid, giving each item a bottom gap and
 * splitting the horizontal gap between neighbouring columns.
 */
package app.camera.face.lib.guide

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridSpacingItemDecoration(var spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The cast throws unless the item belongs to a StaggeredGridLayoutManager.
        val staggeredGridLayoutManager = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        val spanIndex = staggeredGridLayoutManager.spanIndex
        // spacing is read as dp using system display metrics, so 8 at density 2 gives 16 px.
        val spacing1px: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing.toFloat(), Resources.getSystem().getDisplayMetrics()).toInt()
        // Each column adds half the gap on its inner side, so neighbours share one full gap.
        if (spanIndex % 2 == 0) { // left column
            outRect.left = 0
            outRect.right = spacing1px / 2
        } else { // right column
            outRect.left = spacing1px / 2
            outRect.right = 0
        }
        outRect.bottom = spacing1px
    }
}
