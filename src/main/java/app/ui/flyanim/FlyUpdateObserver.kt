package app.ui.flyanim

import app.animation.transition.AnimationEvent
import support.lifecycle.LiveDataObserver
import support.text.StringDecoder
import app.diagnostics.logging.event.internal.writer.EventLogger
import app.core.text.codec.bytes.ByteStringDecoder

// Observes animation events and moves the flying image accordingly
class FlyUpdateObserver<T>(@JvmField val owner: AnimatedImageObserver) : LiveDataObserver<T> {
    override fun onChanged(value: T) {
        val event = value as AnimationEvent
        if (event.hasText) {
            val text = event.text
            if (text != null) {
                try {
                    owner.updateListener?.update(text.toFloat())

                    // Move the image between the start and end positions by the parsed progress
                    ViewFlyer.applyProgress(
                        ViewFlyer,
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
        } else if (event.isStart) {
            // if event is start => call onAnimationStart on the owner's listener
            owner.updateListener?.onAnimationStart(event.animator)
        } else if (event.isEnd) {
            // else if event is end => remove the image from the container and call onAnimationEnd
            owner.container.removeView(owner.imageView)
            owner.updateListener?.onAnimationEnd(event.animator)
        }
    }
}
