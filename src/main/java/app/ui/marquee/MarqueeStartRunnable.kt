/*
 * Rebuilds the marquee from its message list. It clears views and animations and shows the first
 * message. With two or more messages it loads in and out animations and starts flipping. Last, it
 * hooks MarqueeAnimationListener onto the in-animation, which then advances through the messages.
 */
package app.ui.marquee

import android.view.animation.AnimationUtils
import app.support.text.codec.bytes.TextDecoder
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

class MarqueeStartRunnable(val marqueeView: MarqueeView<Any?>, val inAnimRes: Int, val outAnimRes: Int) : Runnable {
   override fun run() {
      marqueeView.removeAllViews()
      marqueeView.clearAnimation()
      val messages = marqueeView.messages
      // A null or empty list throws instead of showing nothing.
      if (messages == null || messages.isEmpty()) {
         throw RuntimeException(TextDecoder.decode(byteArrayOf(), 37))
      }
      // Starting at 0 makes the listener's first advance go to message 1.
      marqueeView.messageIndex = 0
      marqueeView.addView(marqueeView.obtainTextView(marqueeView.messages[0]))
      if (marqueeView.messages.size > 1) {
         // A duration set on the view overrides the one from the animation resource
         val inAnimation = AnimationUtils.loadAnimation(marqueeView.context, inAnimRes)
         if (marqueeView.hasAnimDuration) {
            inAnimation.duration = marqueeView.animDuration.toLong()
         }
         marqueeView.inAnimation = inAnimation
         val outAnimation = AnimationUtils.loadAnimation(marqueeView.context, outAnimRes)
         if (marqueeView.hasAnimDuration) {
            outAnimation.duration = marqueeView.animDuration.toLong()
         }
         marqueeView.outAnimation = outAnimation
         marqueeView.startFlipping()
      }
      // With a single message no animation is loaded here, so the listener is set only if an
      // in-animation already exists.
      if (marqueeView.inAnimation != null) {
         marqueeView.inAnimation.setAnimationListener(MarqueeAnimationListener(marqueeView))
      }
   }
}
