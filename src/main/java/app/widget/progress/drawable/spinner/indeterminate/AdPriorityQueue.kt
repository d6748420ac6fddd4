package app.widget.progress.drawable.spinner.indeterminate

import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape

/** The progress dialog's spinner: a plain solid disc (placeholder art). */
class AdPriorityQueue : ShapeDrawable(OvalShape()) {
    init {
        paint.color = Color.rgb(0x21, 0x96, 0xF3)
    }
}
