/*
 * Keeps a label tracking a two-part progress bar during an animation: each Int frame value is
 * stored on the layout, mapped to a window x-position, and set as the label's start margin.
 */
package app.reward.view

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.mc.cpyr.lib_common.widgets.CashProgressLayout

class CashProgressUpdateListener(private val layout: CashProgressLayout) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values; any other type fails this cast.
        val p = animation.animatedValue as Int
        layout.mProgress.set(p)

        val location = IntArray(2)
        // 进度后面显示的文本的左边距坐标
        val x: Int
        layout.binding.firstProgress.getLocationInWindow(location)
        // 前30的进度落在第一个进度条上，其余落在第二个进度条上
        if (p <= 30) {
            x = location[0] + (layout.binding.firstProgress.width / layout.binding.firstProgress.max.toFloat() * p).toInt()
        } else {
            // Beyond 30 the full first bar is passed and only p - 30 is scaled along the second
            // bar.
            x = location[0] + layout.binding.firstProgress.width + (layout.binding.secondProgress.width / layout.binding.secondProgress.max.toFloat() * ( p - 30 )).toInt()
        }

        val layoutParams = layout.binding.progressText.layoutParams
        if (layoutParams != null && layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams.setMarginStart(x - layout.binding.progressText.width / 2)// 使文本中心和进度位置重合
            layout.binding.progressText.layoutParams = layoutParams
        }

    }
}
