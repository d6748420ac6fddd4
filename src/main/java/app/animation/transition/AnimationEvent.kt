/*
 * Describes animation progress as events: StartEvent and EndEvent carry the Animator that fired,
 * TextEvent carries a formatted string, and IdleEvent and EmptyEvent carry nothing. Each subclass
 * answers hasText, isStart and isEnd with a fixed constant, so an observer can branch on those
 * flags instead of on type checks. At most one of the three flags is true for any event.
 */
package app.animation.transition

import android.animation.Animator

sealed class AnimationEvent(val text: String? = null, val animator: Animator? = null) {

    class IdleEvent : AnimationEvent() {
        override fun hasText(): Boolean = false
        override fun isStart(): Boolean = false
        override fun isEnd(): Boolean = false
    }

    class StartEvent(animator: Animator?) : AnimationEvent(null, animator) {
        override fun hasText(): Boolean = false
        override fun isStart(): Boolean = true
        override fun isEnd(): Boolean = false
    }

    class EndEvent(animator: Animator?) : AnimationEvent(null, animator) {
        override fun hasText(): Boolean = false
        override fun isStart(): Boolean = false
        override fun isEnd(): Boolean = true
    }

    class TextEvent(text: String) : AnimationEvent(text) {
        override fun hasText(): Boolean = true
        override fun isStart(): Boolean = false
        override fun isEnd(): Boolean = false
    }

    class EmptyEvent : AnimationEvent() {
        override fun hasText(): Boolean = false
        override fun isStart(): Boolean = false
        override fun isEnd(): Boolean = false
    }

    abstract fun hasText(): Boolean

    abstract fun isStart(): Boolean

    abstract fun isEnd(): Boolean
}
