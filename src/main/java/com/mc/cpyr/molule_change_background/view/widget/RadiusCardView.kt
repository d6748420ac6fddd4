/*
 * CardView that clips its drawing to a rounded rectangle with four separate corner radii, read
 * once from XML attributes. Each onDraw rebuilds the clip path from the current drawing bounds.
 */
package com.mc.cpyr.molule_change_background.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import net.gandroidkuj.ujbctseasy.R.styleable as Styleable

// 自定义角度cardview
class RadiusCardView(context: Context, attributeSet: AttributeSet?) :
    CardView(context, attributeSet, 0) {
    private val clipPath = Path()
    private val topLeftRadius: Float
    private val topRightRadius: Float
    private val bottomLeftRadius: Float
    private val bottomRightRadius: Float

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, Styleable.RadiusCardView)
        // Indices are positions in the styleable array: 2 and 3 feed the top corners, 0 and 1 the
        // bottom ones. An absent attribute yields 0, which gives a square corner.
        topLeftRadius = typedArray.getDimension(2, 0f)
        topRightRadius = typedArray.getDimension(3, 0f)
        bottomLeftRadius = typedArray.getDimension(0, 0f)
        bottomRightRadius = typedArray.getDimension(1, 0f)
        typedArray.recycle()
    }

    /**
     * The rectangle includes the scroll offset, because getDrawingRect adds scrollX and scrollY to
     * the view's size.
     */
    fun getRectF(): RectF {
        val rect = Rect()
        getDrawingRect(rect)
        return RectF(rect)
    }

    override fun onDraw(canvas: Canvas) {
        val rectF = getRectF()
        clipPath.reset()
        // Radii go in x,y pairs clockwise from top-left, so each corner is a circular arc; a
        // top-left radius of 8 fills the first two entries with 8,8.
        clipPath.addRoundRect(
            rectF, floatArrayOf(
                topLeftRadius,
                topLeftRadius,
                topRightRadius,
                topRightRadius,
                bottomRightRadius,
                bottomRightRadius,
                bottomLeftRadius,
                bottomLeftRadius
            ), Path.Direction.CW
        )
        // The clip is set before super.onDraw, so the card's own drawing stays inside the shape.
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }
}
