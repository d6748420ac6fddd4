/*
 * Reports the size offered to this layout on each measure pass to one registered listener, after
 * the normal frame layout measurement has run.
 */
package com.mc.cpyr.module_photo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class CameraMeasureFrameLayout(context: Context, set: AttributeSet?) : FrameLayout(context,set) {

    private var measureListener: OnMeasureListener? = null


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Sizes are read from the incoming specs, not the measured result, so they can differ from
        // the final measured width and height.
        measureListener?.onMeasured(
            View.MeasureSpec.getSize(widthMeasureSpec),
            View.MeasureSpec.getSize(heightMeasureSpec)
        )
    }


    fun setOnMeasureListener(listener: OnMeasureListener?) {
        measureListener = listener
    }

   interface OnMeasureListener {
        fun onMeasured(width: Int, height: Int)
    }
}
