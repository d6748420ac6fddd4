/*
 * Supplies a sheet layout whose view is built in code instead of being inflated from XML. The view
 * is a FrameLayout that holds one ImageView showing the drawable passed to the constructor. The
 * height values and layout id are fixed.
 */
package app.guide.view

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import ui.sheet.model.SheetLayoutProvider

class ImageGuideFactory(
    @DrawableRes private val imageResId: Int
) : SheetLayoutProvider {

    override fun getMaxHeight(): Int = 48
    override fun getMinHeight(): Int = -20
    override fun getPeekHeight(): Int = 0

    override fun getLayoutRes(): Int = 4

    override fun createView(inflater: LayoutInflater): View {
        // 通过 inflater 获取 Context，然后用代码动态创建 View
        return FrameLayout(inflater.context).apply {
            val imageView = ImageView(context).apply {
                // imageResId must name a drawable; the annotation only lets lint check this at
                // call sites.
                setImageResource(imageResId)
            }
            addView(imageView)
        }
    }
}
