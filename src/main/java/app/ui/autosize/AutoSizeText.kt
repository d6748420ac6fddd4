/*
 * Scales a TextView's text size by a shared zoom factor. The constructor reads a base size in
 * pixels from the styled attributes. attachObserver must then be called to subscribe
 * textSizeObserver to ZoomViewModel.instance.zoomScale. Each new factor sets the size to base
 * times factor.
 */
package app.ui.autosize

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.util.zoom.ZoomViewModel
import app.databinding.core.AttrIds
import common.strings.StringDecoder

class AutoSizeText(
    val textView: TextView,
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 184)
        }
    }

    var baseTextSize = 1F
    var textSizeUnit = 0
    var scaleFactor = 1F

    init {
        val attributes =
            context.obtainStyledAttributes(attrs, AttrIds.attrIds, defStyleAttr, 0)
        // getDimension returns pixels, so the unit is fixed to PX to match.
        textSizeUnit = TypedValue.COMPLEX_UNIT_PX
        baseTextSize = attributes.getDimension(0, 0F)
        attributes.recycle()

        // A missing attribute yields 0F, so any value under one pixel falls back; e.g. base 0
        // becomes a textSize of 42px, and factor 1.5 then gives 63px.
        if (baseTextSize < 1F)
            baseTextSize = textView.textSize
    }

    val textSizeObserver = object : Observer<Float> {
        override fun onChanged(newScaleFactor: Float) {
            scaleFactor = newScaleFactor
            textView.setTextSize(textSizeUnit, baseTextSize * scaleFactor)
        }
    }

    fun attachObserver() {
        var owner: LifecycleOwner? = null
        val context = textView.context!!
        if (context is FragmentActivity) {
            owner = context as LifecycleOwner
        } else if (context is ContextWrapper) {
            // Only one level of ContextWrapper is unwrapped.
            val baseContext = (context as ContextWrapper).baseContext
            if (baseContext is FragmentActivity) {
                owner = baseContext as LifecycleOwner
            }
        }
        if(owner != null) {
            ZoomViewModel.instance.zoomScale.observe(owner, textSizeObserver)
        } else {
            // With no lifecycle owner, updates arrive whatever the lifecycle state.
            ZoomViewModel.instance.zoomScale.observeForever(textSizeObserver)
        }
    }

}
