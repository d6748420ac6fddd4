/*
 * Shows a list of messages one at a time as a flipping ViewFlipper of TextViews. The init block
 * reads the MarqueeView styled attributes into fields for text style, flip interval and an in/out
 * animation resource pair, then applies the flip interval. obtainTextView turns one message into a
 * TextView: it reuses the child after the displayed one when there is one, or builds a new styled
 * view with a click handler. Each view it returns is tagged with messageIndex, so messageIndex
 * must be set before the call for position and click callbacks to report the right item.
 */
package com.mc.cpyr.lib_common.widgets.marqueeview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.annotation.AnimRes
import app.modules.core.common.ui.marquee.MarqueeItem
import net.gandroidkuj.ujbctseasy.R
import support.res.FontLoader

/**
 * Any T is accepted, but obtainTextView shows only CharSequence or MarqueeItem values; any other
 * type becomes empty text.
 */
class MarqueeView<T>(context: Context, attrs: AttributeSet?) : ViewFlipper(context, attrs) {

    var running = false
    var onItemClickListener: OnItemClickListener? = null
    /**
     * In milliseconds, overridable by attribute index 4 and applied through setFlipInterval at the
     * end of init.
     */
    private var flipInterval = 3000
    var animDuration = 1000
    /**
     * Kept in sp-style units: a pixel dimension from attributes is divided by density, e.g. 42px
     * at density 3.0 becomes 14.
     */
    private var textSize = 14
    private var textColor = Color.BLACK
    /**
     * Only the horizontal choice; obtainTextView adds vertical centering to every new view.
     */
    private var gravity = Gravity.CENTER or Gravity.LEFT
    var messageIndex: Int = DEFAULT_INDEX

    @AnimRes
    private var inAnimRes: Int = R.anim.lnr

    @AnimRes
    private var outAnimRes: Int = R.anim.fhg
    var messages: List<T> = arrayListOf()
    var hasAnimDuration = false
    private var singleLine = false

    var typeface: Typeface? = null
    private var animStyle = 0

    /**
     * Reads the tag of the displayed child, which is the messageIndex that was current when
     * obtainTextView filled that view.
     */
    val position: Int
        get() {
            val currentView = this.currentView

            //获取当前position
            return currentView.tag as Int
        }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: TextView)
    }

    init {
        val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.MarqueeView,
                0, 0
        )

        // The numeric indices are positions within the R.styleable.MarqueeView array.
        flipInterval = typedArray.getInteger(
                4, flipInterval)
        hasAnimDuration = typedArray.hasValue(0)
        animDuration = typedArray.getInteger(0, animDuration)
        singleLine = typedArray.getBoolean(5, false)

        // Converted only when the attribute is present, so the default 14 is not divided by
        // density.
        if (typedArray.hasValue(7)) {
            textSize = typedArray.getDimension(7,
                    textSize.toFloat()).toInt()
            textSize = (textSize / this.context.resources.displayMetrics.density).toInt()
        }

        textColor = typedArray.getColor(6, textColor)

        val fontResId = typedArray.getResourceId(2, 0)
        if (0 != fontResId) {
            typeface = FontLoader.loadFont(context, fontResId)
        }

        // 0 or any unlisted value keeps the left-aligned default, 1 centres, 2 aligns right.
        val mvGravity = typedArray.getInt(3, 0)
        if (0 != mvGravity) {
            when (mvGravity) {
                2 -> gravity = Gravity.CENTER or Gravity.RIGHT
                1 -> gravity = Gravity.CENTER or Gravity.CENTER
            }
        }

        if (typedArray.hasValue(1)) {
            animStyle = typedArray.getInt(1, animStyle)
            // A value outside 0 to 3 leaves the default pair set at declaration.
            when (animStyle) {
                0 -> {
                    inAnimRes = R.anim.lnr
                    outAnimRes = R.anim.fhg
                }
                1 -> {
                    inAnimRes = R.anim.xti
                    outAnimRes = R.anim.mp0
                }
                2 -> {
                    inAnimRes = R.anim.ccj
                    outAnimRes = R.anim.b21
                }
                3 -> {
                    inAnimRes = R.anim.smc
                    outAnimRes = R.anim.jvi
                }
            }
        } else {
            inAnimRes = R.anim.lnr
            outAnimRes = R.anim.fhg
        }

        typedArray.recycle()

        //设置属性
        setFlipInterval(flipInterval)
    }

    /**
     * Looks at the child after the displayed one, wrapping at 3, e.g. displayedChild 2 gives child
     * 0. A reused view keeps its earlier styling and listener and only gets new text and tag; a
     * newly built view is not added to the flipper here.
     */
    fun obtainTextView(o: T): TextView {
        var textView: TextView?

        val currentView = getChildAt((this.displayedChild + 1) % 3) as TextView?

        if (null == currentView) {
            textView = TextView(this.context)
            textView.gravity = gravity or Gravity.CENTER_VERTICAL
            textView.setTextColor(textColor)
            textView.textSize = textSize.toFloat()
            textView.includeFontPadding = true

            textView.isSingleLine = singleLine
            if (singleLine) {
                textView.maxLines = 1
                textView.ellipsize = TextUtils.TruncateAt.END
            }

            if (null != typeface) {
                textView.typeface = typeface
            }

            textView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val listener = onItemClickListener
                    if (null != listener) {
                        // position reads the currently displayed child's tag at click time, not
                        // the clicked view's own tag.
                        val index = position
                        listener.onItemClick(index, v as TextView)
                    }
                }
            })
        } else {
            textView = currentView
        }

        val content: CharSequence
        if (o is CharSequence) {
            content = o
        } else if (o is MarqueeItem) {
            content = o.text()
        } else {
            content = ""
        }

        textView.text = content
        // The tag is what position later returns for this view.
        textView.tag = messageIndex

        return textView
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
