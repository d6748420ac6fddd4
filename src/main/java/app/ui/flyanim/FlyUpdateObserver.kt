package app.ui.flyanim

import app.animation.transition.AnimationEvent
import androidx.lifecycle.Observer as LiveDataObserver
import support.text.StringDecoder
import base.log.VLog as EventLogger
import app.core.text.codec.bytes.ByteStringDecoder

// Observes animation events and moves the flying image accordingly
class FlyUpdateObserver<T>(@JvmField val owner: AnimatedImageObserver) : LiveDataObserver<T> {
    override fun onChanged(value: T) {
        val event = value as AnimationEvent
        if (event.hasText()) {
            val text = event.text
            if (text != null) {
                try {
                    owner.updateListener?.update(text.toFloat())

                    // Move the image between the start and end positions by the parsed progress
                    ViewFlyer.updateBounds(
                        owner.imageView,
                        owner.startPosition,
                        owner.endPosition,
                        text.toFloat()
                    )
                } catch (ex: Exception) {
                    EventLogger.tag(StringDecoder.decode(byteArrayOf(), 4))
                        .log(ByteStringDecoder.decode(byteArrayOf(), 38) + ex.message)
                }
            }
        } else if (event.isStart()) {
            // if event is start => call onAnimationStart on the owner's listener
            event.animator?.let { owner.updateListener?.onAnimationStart(it) }
        } else if (event.isEnd()) {
            // else if event is end => remove the image from the container and call onAnimationEnd
            owner.container.removeView(owner.imageView)
            event.animator?.let { owner.updateListener?.onAnimationEnd(it) }
        }
    }
}
