/*
 * Lists lifecycle event callbacks with empty defaults, so implementers override only the events
 * they need; AdLifecycleOwner here aliases the androidx LifecycleOwner.
 */
package app.lifecycle2

import androidx.lifecycle.LifecycleOwner as AdLifecycleOwner

/**
 * 接收生命周期事件回调
 *
 */
interface LifecycleCallbacks {
    fun onCreate(owner: AdLifecycleOwner) {}

    fun onStart(owner: AdLifecycleOwner) {}

    fun onResume(owner: AdLifecycleOwner) {}

    fun onPause(owner: AdLifecycleOwner) {}

    fun onStop(owner: AdLifecycleOwner) {}

    fun onDestroy(owner: AdLifecycleOwner) {}
}
