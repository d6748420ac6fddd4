package com.mc.cpyr.lib_camera.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class DrawableCenterButton(context: Context, attrs: AttributeSet) :
    AppCompatButton(context, attrs) {
    public override fun onDraw(canvas: Canvas?) {
        //获取drawable
        val drawables = compoundDrawables
        if (drawables != null) {
            var drawable = drawables[0]
            if (drawable == null) {
                drawable = drawables[2]
            }
            val textWidth = paint.measureText(text.toString())
            val drawableWidth = drawable?.intrinsicWidth ?: 0
            val drawablePadding = compoundDrawablePadding
            var allWidth = textWidth + drawableWidth + drawablePadding

            //设置padding，注意setPadding会重置原Padding
            setPadding(0, 0, (width - allWidth).toInt(), 0)

            //控件宽度减去所有内容的总宽度，再除以2，就是左间距
            val leftPadding = (width - allWidth) / 2

            //移动canvas画笔位置到左间距，再开始画内容
            canvas?.translate(leftPadding, 0f)
        }
        super.onDraw(canvas)
    }
}
