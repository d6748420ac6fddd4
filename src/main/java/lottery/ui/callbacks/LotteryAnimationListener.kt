/*
 * Reacts to a ViewFlyer animation only when it ends; the update and start callbacks are empty.
 */
package lottery.ui.callbacks

import android.animation.Animator
import android.view.View
import app.ui.flyanim.ViewFlyer
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

internal class LotteryAnimationListener(private val fragment: LotteryFragment) :
    ViewFlyer.FlyListener {
    override fun update(fraction: Float) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Hides the pointer once the flight ends, then clicks the start button if auto-lottery is
        // on, chaining into the next spin.
        fragment.requireBinding().ivPointer.visibility = View.INVISIBLE
        if (LotteryFragment.isAutoLotteryEnabled(fragment))
            fragment.requireBinding().panel.btnStart.performClick()
    }

}
