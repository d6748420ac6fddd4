/*
 * Shows an inflated highlight overlay as a RelativeLayout that dismisses itself on touch. The
 * constructor logs and then inflates the binding straight into this view. A touch consumes the
 * event and removes the view from viewGroup, so callers must set viewGroup to the parent they
 * added it to.
 */
package app.camera.face.lib.guide

import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.camera.face.lib.databinding.HighlightBinding
import net.gandroidkuj.ujbctseasy.R
import common.text.StringDecoder
import androidx.databinding.DataBindingUtil as BindingUtils

class HighlightGuideView : RelativeLayout {
    lateinit var binding: HighlightBinding

    /**
     * When null, touches are still consumed but the overlay stays on screen.
     */
    var viewGroup: ViewGroup? = null

    var canTouchOtherView = false

    var activity: Activity? = null
    lateinit var highLightRect: Rect
    lateinit var tranTargetPointF: PointF

    constructor(context: Context, attributeSet: AttributeSet? = null, i: Int = 0) : super(context, attributeSet, i) {
        Log.d(StringDecoder.decode(byteArrayOf(), 159), StringDecoder.decode(byteArrayOf(), 201))
        // attachToRoot is true, so the inflated layout becomes this view's child immediately.
        binding = BindingUtils.inflate<HighlightBinding>(LayoutInflater.from(context),
            R.layout.tlk, this, true)
    }

    override fun onTouchEvent(motionEvent: MotionEvent?): Boolean {
        viewGroup?.removeView(this)
        // Returning true consumes every touch, so views underneath receive none while the overlay
        // is shown.
        return true
    }
}
