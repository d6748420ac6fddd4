/*
 * Shows each animation frame in the wallet's gold text via formatFloat(value, 2). Animated values
 * that are not Float fail the cast.
 */
package app.ui.header

import android.animation.ValueAnimator
import anim.zoom.formatFloat
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView

class WalletBalanceListener(val walletView: CommonUserWalletView) : ValueAnimator.AnimatorUpdateListener {
   override fun onAnimationUpdate(animation: ValueAnimator) {
      walletView.binding.goldText.text = formatFloat(animation.animatedValue as Float, 2)
   }
}
