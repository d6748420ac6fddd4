package app.main.ui.wallpaper.list

import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(spacing: Int, includeEdge: Boolean) :
    RecyclerView.ItemDecoration() {
    var spacing = 8
    var includeEdge = true
    lateinit var paint: Paint

    init {
        this.spacing = spacing
        this.includeEdge = includeEdge
        paint = Paint()
        paint.color = -0x1
        paint.alpha = 0x99
        paint.style = Paint.Style.FILL
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val lm = parent.layoutManager as GridLayoutManager?
        if (lm != null) {

            // get span count
            val spanCount = lm.spanCount

            // get the view index
            val position = parent.getChildLayoutPosition(view)

            // which column
            val column = position % spanCount
            if (includeEdge) {
                // spacing left = spacing - column * ((1f / spanCount) * spacing)
                // spacing right = (column + 1) * ((1f / spanCount) * spacing)
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
                if (position < spanCount) {
                    outRect.top = spacing
                }
                outRect.bottom = spacing
            } else {
                // spacing left = column * ((1f / spanCount) * spacing)
                // spacing right = spacing - (column + 1) * ((1f / spanCount) * spacing)
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                if (position >= spanCount) {
                    // top margin
                    outRect.top = spacing
                }
            }
        }
    }
}
