/*
 * Reacts to news-state updates by reporting a tracking event with host-built parameters, then
 * writing a log line, then asking the activity's view tracker to run a fragment launcher once
 * ready. The event and log strings are rebuilt from bytes at runtime.
 */
package app.cache.store.ui

import com.tz.gg.zz.lock.empty.NewsState
import support.lifecycle.LiveDataObserver
import sdk.widget.tracker.impl.activity.helper.ViewTracker
import app.cache.mapping.EventDispatcher
import app.launch.base.LaunchActivity

class LoadCompleteObserver<T>(private val host: LaunchActivity) : LiveDataObserver<T> {

    override fun onChanged(value: T) {
        // A null state or any ordinal other than 2 returns early, so nothing is tracked, logged or
        // launched.
        val state = value as NewsState?
        if (state == null || state.ordinal != 2) return
        // Undo the XOR chaining on the stored bytes
        val eventBytes = ByteArray(18)
        // Going from the end downward XORs each byte with its still-unchanged predecessor, so
        // stored bytes [a, b] become [a xor 53, b xor a]; the log bytes below use 139 for the
        // first byte.
        for (index in 17 downTo 1) {
            eventBytes[index] = (eventBytes[index].toInt() xor eventBytes[index - 1].toInt()).toByte()
        }
        eventBytes[0] = (eventBytes[0].toInt() xor 53).toByte()
        val eventName = String(eventBytes, Charsets.UTF_8)
        val defaultType = LaunchActivity.typeDefault
        EventDispatcher.track(eventName, host.buildParamMap(237))
        // Undo the XOR chaining on the stored bytes
        val logBytes = ByteArray(19)
        for (index in 18 downTo 1) {
            logBytes[index] = (logBytes[index].toInt() xor logBytes[index - 1].toInt()).toByte()
        }
        logBytes[0] = (logBytes[0].toInt() xor 139).toByte()
        EventDispatcher.log(String(logBytes, Charsets.UTF_8))
        ViewTracker.forActivity(host).runWhenReady(FragmentLauncher(host))
    }
}
