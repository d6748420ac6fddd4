package app.ui.animation

import app.ad.model.AdStatusResult
import app.cache.mapping.EventDispatcher
import app.media.model.ValueConsumer
import app.splash.SplashCallback

/**
 * 广告状态监听
 */
class StateObserver<T>(val fragment: AnimationFragment) : ValueConsumer {

    override fun accept(newValue: Any?) {
        val event = newValue as AdStatusResult
        when (event.status.ordinal) {
            3 -> {
                // 解码字符串
                val bytes = byteArrayOf()
                for (i in 18 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 22).toByte()
                EventDispatcher.log(String(bytes, Charsets.UTF_8))
            }
            4 -> {
                val activity = fragment.activity
                if (activity is SplashCallback) {
                    activity.onSplashEnd(false)
                }
            }
        }
    }
}
