/*
 * Places a Lottie animation, such as a pointing finger, over an anchor view inside a container.
 * The helper registers itself on the host lifecycle so it can cancel the animation on destroy.
 * showFinger builds, starts and adds a new animation view on every call, and returns it. The
 * caller removes it later with detachFromParent.
 */
package com.tz.gg.zz.utils

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

// 讲LottileView附加到视图树上，然后在容器中绘制

class FingerHelper(
    var imageAssetsFolder: String,
    var animationFile: String,
    var repeat: Boolean,
    val host: LifecycleOwner
) : DefaultLifecycleObserver {
    /**
     * Holds only the most recently shown animation, so onDestroy cancels just that one.
     */
    var animationView: LottieAnimationView? = null

    init {
        // Registration happens at construction, so onDestroy fires when the host is destroyed
        // without any further call.
        host.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        animationView?.cancelAnimation()
    }

    // targetView相对于container的位置附加
    fun showFinger(
        container: ViewGroup,
        anchor: View,
        extraOffsetX: Int = 0,
        extraOffsetY: Int = 0,
        size: Float = 60f
    ): View {
        // 锚点容器的位置
        val pointParentLocation = IntArray(2)
        // 锚点视图的位置
        val pointLocation = IntArray(2)
        // 获取容器和锚点视图的位置
        container.getLocationInWindow(pointParentLocation)
        anchor.getLocationInWindow(pointLocation)

        // 创建指针 LottieAnimationView
        val animationView = LottieAnimationView(container.context)
        animationView.imageAssetsFolder = imageAssetsFolder
        animationView.setAnimation(animationFile)

        if (repeat) {
            animationView.repeatCount = LottieDrawable.INFINITE  // 循环播放
        }

        // 启动动画
        animationView.playAnimation()

        // 记录动画，以便清理
        animationView?.let {
            this.animationView = it
        }

        // 设置指针动画的位置（相对于容器的位置 + 偏移量）
        // 尺寸按屏幕密度从dp换算为像素
        val size = (Resources.getSystem().displayMetrics.density * size + 0.5f).toInt()
        val left = pointLocation[0] - pointParentLocation[0]
        val right = left + anchor.width  // 锚点的X坐标加上锚点的宽度
        val top = pointLocation[1] - pointParentLocation[1]
        val bottom = top + anchor.height - size  // 锚点的Y坐标加上锚点的高度，减去箭头的尺寸

        // 可选：如果需要考虑额外的偏移量，可以进一步调整
        val targetXE = left + (right - left) / 2 + extraOffsetX
        // Since bottom - top equals anchor.height - size, the square is vertically centred on the
        // anchor. Take density 3 and size 60: 3 * 60 + 0.5 truncates to 180 px. With the container
        // at y 100 and the anchor at y 300 with height 100, top = 200 and targetY = 200 + (100 -
        // 180) / 2 = 160. With the anchor at x 40 and width 200, targetX = 140.
        val targetYE = top + (bottom - top) / 2 + extraOffsetY

        // 计算箭头的 X, Y 坐标
        animationView.x = targetXE.toFloat()  // 将箭头的左边与anchor的水平中心对齐
        animationView.y = targetYE.toFloat()   // 箭头在anchor中垂直居中

        // 设置箭头的宽度和高度
        val layoutParams = ViewGroup.LayoutParams(size, size)

        // 添加箭头动画视图
        container.addView(animationView, layoutParams)

        // 返回创建的箭头动画
        return animationView
    }

    /**
     * Does nothing when the view is null, has no parent, or its parent is not a ViewGroup.
     */
    fun detachFromParent(view: View?) {
        view?.let { view ->
            val parent = view.parent
            parent?.let {
                if (it is ViewGroup) {
                    it.removeView(view)
                }
            }

        }

    }


}
