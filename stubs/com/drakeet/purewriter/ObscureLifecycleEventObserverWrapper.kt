// Stands in for drakeet's PureWriter lifecycle wrapper (not served): hands a lifecycle's events to the app's
// LifecycleStateObserver; two wrappers of the same observer are equal, so that removeObserver finds the added one.
package com.drakeet.purewriter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.lifecycle2.LifecycleStateObserver

class ObscureLifecycleEventObserverWrapper(private val observer: LifecycleStateObserver) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = observer.onStateChanged(source, event)
    override fun equals(other: Any?) = other is ObscureLifecycleEventObserverWrapper && other.observer == observer
    override fun hashCode() = observer.hashCode()
}
