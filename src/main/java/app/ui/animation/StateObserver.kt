/*
 * Receives ad status results from the splash ad load and branches on the status ordinal: ordinal 3
 * logs an event, and ordinal 4 calls onSplashEnd(false) on the host activity if it implements
 * SplashCallback. Every other status is ignored.
 */
package app.ui.animation

import ad.status.AdRequest
import app.ad.model.AdStatusResult
import app.cache.mapping.EventDispatcher
import app.media.model.ValueConsumer
import app.splash.SplashCallback

/**
 * 广告状态监听
 */
class StateObserver<T>(val fragment: AnimationFragment) : ValueConsumer<AdStatusResult<AdRequest>> {

    override fun accept(newValue: AdStatusResult<AdRequest>) {
        val event = newValue
        // Matching on ordinal ties these branches to the declaration order of the status enum;
        // reordering its constants changes which branch runs.
        when (event.status.ordinal) {
            3 -> {
                // 解码字符串
                val bytes = ByteArray(19)
                for (i in 18 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 22).toByte()
                EventDispatcher.log(String(bytes, Charsets.UTF_8))
            }
            4 -> {
                // activity is null once the fragment is detached; the is check then fails and no
                // callback is made.
                val activity = fragment.activity
                if (activity is SplashCallback) {
                    activity.onSplashEnd(false)
                }
            }
        }
    }
}
