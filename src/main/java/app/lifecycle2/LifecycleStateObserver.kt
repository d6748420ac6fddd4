/*
 * Receives each lifecycle event together with the owner that emitted it.
 */
package app.lifecycle2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner as AdLifecycleOwner

interface LifecycleStateObserver {
    /**
     * 状态回调
     */
    fun onStateChanged(source: AdLifecycleOwner, event: Lifecycle.Event)
}
