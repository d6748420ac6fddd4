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

    override val maxHeight: Int
        get() = 48
    override val minHeight: Int
        get() = -20
    override val peekHeight: Int
        get() = 0

    override val layoutRes: Int
        get() = 4

    override fun createView(inflater: LayoutInflater): View {
        // 通过 inflater 获取 Context，然后用代码动态创建 View
        return FrameLayout(inflater.context).apply {
            val imageView = ImageView(context).apply {
                setImageResource(imageResId)
            }
            addView(imageView)
        }
    }
}
