// Stands in for drakeet's PureWriter lifecycle wrapper (not served): hands a lifecycle's events to the app's
// LifecycleCallbacks; two wrappers of the same callbacks are equal, so that removeObserver finds the added one.
package com.drakeet.purewriter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.lifecycle2.LifecycleCallbacks

class ObscureDefaultLifecycleObserverWrapper(private val callbacks: LifecycleCallbacks) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) = callbacks.onCreate(owner)
    override fun onStart(owner: LifecycleOwner) = callbacks.onStart(owner)
    override fun onResume(owner: LifecycleOwner) = callbacks.onResume(owner)
    override fun onPause(owner: LifecycleOwner) = callbacks.onPause(owner)
    override fun onStop(owner: LifecycleOwner) = callbacks.onStop(owner)
    override fun onDestroy(owner: LifecycleOwner) = callbacks.onDestroy(owner)
    override fun equals(other: Any?) = other is ObscureDefaultLifecycleObserverWrapper && other.callbacks == callbacks
    override fun hashCode() = callbacks.hashCode()
}
