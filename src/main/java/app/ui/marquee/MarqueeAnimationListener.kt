/*
 * Guards and advances the marquee's in-animation. A start while the view is flagged running is
 * cancelled, and each end moves to the next message and attaches its view.
 */
package app.ui.marquee

import android.view.animation.Animation
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

class MarqueeAnimationListener(val marqueeView: MarqueeView<Any?>) : Animation.AnimationListener {
   override fun onAnimationStart(anim: Animation) {
      if (marqueeView.running) {
         anim.cancel()
      }
      marqueeView.running = true
   }

   override fun onAnimationEnd(anim: Animation) {
      // Increments, then wraps. With 3 messages, index 2 becomes 3 and resets to 0.
      if (++marqueeView.messageIndex >= marqueeView.messages.size) {
         marqueeView.messageIndex = 0
      }
      val view = marqueeView.obtainTextView(marqueeView.messages[marqueeView.messageIndex])
      if (view.parent == null) {
         marqueeView.addView(view)
      }
      marqueeView.running = false
   }

   override fun onAnimationRepeat(anim: Animation) {}
}
