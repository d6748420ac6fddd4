package base.ui.text.size

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.lifecycle.Observer
import common.ui.display.settings.TextSizeSettings

/**
 * Sizes a text view by the app's text-size setting: its base size times the level's scale (level 1 by 120%,
 * level 2 by 140%, as the article page zooms its text), again on each change of the setting while attached.
 */
class SizeHelper(
    private val view: TextView,
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) {
    private var baseSize = view.textSize / context.resources.displayMetrics.scaledDensity
    private val observer = Observer<Int> { apply() }

    fun attach() {
        TextSizeSettings.getInstance().sizeHolder.observeForever(observer)
    }

    fun detach() {
        TextSizeSettings.getInstance().sizeHolder.removeObserver(observer)
    }

    fun setBaseSize(sp: Float) {
        baseSize = sp
        apply()
    }

    private fun apply() {
        val scale = when (TextSizeSettings.getInstance().textSize) {
            1 -> 1.2f
            2 -> 1.4f
            else -> 1f
        }
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseSize * scale)
    }
}
