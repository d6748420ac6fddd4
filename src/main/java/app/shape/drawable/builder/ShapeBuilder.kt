package app.shape.drawable.builder

import android.graphics.drawable.GradientDrawable

/** The settings of a shape drawable: its shape, fill colour and corner radius. */
class ShapeBuilder {
    var shape: Int = GradientDrawable.RECTANGLE
    var solidColor: Int = 0
    var cornerRadius: Float = 0f
}
