/*
 * Offsets each grid cell so the gaps between cells, and with includeEdge the outer edges, are each
 * space pixels while every column keeps the same width; column and row come from the manager's
 * span lookup.
 */
package app.module.common.background.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Even gaps of [space] pixels between the cells of a grid, and along its edges when [includeEdge]. */
class SpaceItemDecoration(private val space: Int, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val manager = parent.layoutManager as GridLayoutManager
        val spanCount = manager.spanCount
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val lookup = manager.spanSizeLookup
        val column = lookup.getSpanIndex(position, spanCount)
        val row = lookup.getSpanGroupIndex(position, spanCount)
        if (includeEdge) {
            // Example with space 30 and 3 columns: lefts are 30, 20 and 10 and rights are 10, 20
            // and 30, so each inner gap is 10 + 20 = 30.
            outRect.left = space - column * space / spanCount
            outRect.right = (column + 1) * space / spanCount
            if (row == 0) outRect.top = space
            outRect.bottom = space
        } else {
            outRect.left = column * space / spanCount
            outRect.right = space - (column + 1) * space / spanCount
            if (row > 0) outRect.top = space
        }
    }
}
