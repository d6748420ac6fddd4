/*
 * Text view that hands size handling to SizeHelper, attaching it while in a window and detaching
 * it on removal, except in the layout editor preview. Selection switches the text between bold and
 * normal.
 */
package app.news.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import base.ui.text.size.SizeHelper

// attrs 同时传给父类和 SizeHelper
class AutoSizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    val sizeHelper = SizeHelper(
        this,
        context,
        attrs,
        defStyleAttr
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // isInEditMode skips the helper during design-time rendering.
        if (!isInEditMode) sizeHelper.attach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) sizeHelper.detach()
    }

    /**
     * Passes the base size in sp on to the helper.
     */
    fun setBaseTextSize(sp: Float) {
        sizeHelper.setBaseSize(sp)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Passing the current typeface keeps its family and changes only its style.
        if (selected) setTypeface(typeface, Typeface.BOLD) else setTypeface(typeface, Typeface.NORMAL)
    }
}
