/*
 * Stickers are drawn after the children in list order, so later ones cover earlier ones, and the
 * selection marks come last. placeSticker adds and selects one; a touch down reselects the topmost
 * sticker under the finger, and each move shifts its matrix by the distance since the previous
 * event.
 */
package com.mc.cpyr.molule_change_background.sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import app.changebg.core.ui.sticker.StickerDrawable

/**
 * The editor's canvas: its children (the background picture) with the stickers drawn over them. A touch picks the
 * sticker under it and drags it; the selected sticker shows a border (and its corner marks with [showIcons]).
 */
class StickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    val stickers = mutableListOf<StickerDrawable>()
    var selectedSticker: StickerDrawable? = null
    var showBorder = true
    var showIcons = false

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3f
        color = Color.WHITE
    }
    private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var lastX = 0f
    private var lastY = 0f

    init {
        setWillNotDraw(false)
    }

    /** Adds [sticker] and selects it, scaled to fit the view, at [position] (1, as called: the center). */
    fun placeSticker(sticker: StickerDrawable, position: Int) {
        // Keeps the aspect ratio while fitting: a 1080x1920 view and a 540x540 sticker give min(2,
        // 3.56) = 2. A view not yet measured has width 0 and gives scale 0.
        val scale = minOf(width.toFloat() / sticker.width, height.toFloat() / sticker.height)
        sticker.matrix.setScale(scale, scale)
        // Centres it: (1080 - 1080) / 2 = 0 across and (1920 - 1080) / 2 = 420 down.
        sticker.matrix.postTranslate((width - sticker.width * scale) / 2f, (height - sticker.height * scale) / 2f)
        stickers.add(sticker)
        selectedSticker = sticker
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        stickers.forEach { it.draw(canvas) }
        val selected = selectedSticker ?: return
        if (!showBorder && !showIcons) return
        val rect = RectF(0f, 0f, selected.width.toFloat(), selected.height.toFloat())
        // Maps the sticker's own bounds through its matrix to the on-screen box used for the
        // border and the corner dots.
        selected.matrix.mapRect(rect)
        if (showBorder) canvas.drawRect(rect, borderPaint)
        if (showIcons) {
            for (x in floatArrayOf(rect.left, rect.right)) for (y in floatArrayOf(rect.top, rect.bottom)) {
                canvas.drawCircle(x, y, 12f, iconPaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // lastOrNull takes the hit drawn on top; a touch on empty space clears the
                // selection.
                selectedSticker = stickers.lastOrNull { it.contains(event.x, event.y) }
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> selectedSticker?.let {
                it.matrix.postTranslate(event.x - lastX, event.y - lastY)
                invalidate()
            }
        }
        lastX = event.x
        lastY = event.y
        // Refusing a down that hits nothing lets the touch go elsewhere, and the rest of that
        // gesture then never reaches this view.
        return selectedSticker != null || event.actionMasked != MotionEvent.ACTION_DOWN
    }
}
