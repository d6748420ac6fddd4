/*
 * Ties the launch activity's event-bus subscription to a lifecycle. The activity is registered
 * with EventHub when ON_CREATE arrives and unregistered at ON_DESTROY. At ON_DESTROY this observer
 * also detaches itself from the owning lifecycle by passing a wrapper around itself to
 * removeObserver.
 */
package app.cache.store.ui

import androidx.lifecycle.Lifecycle
import com.drakeet.purewriter.ObscureLifecycleEventObserverWrapper
import support.live.AdHost
import app.lifecycle2.LifecycleStateObserver
import events.bus.core.EventHub
import app.launch.base.LaunchActivity

class CacheConfig(
    private val context: LaunchActivity,
    private val owner: Lifecycle
) : LifecycleStateObserver {

    override fun onStateChanged(source: AdHost, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                EventHub.instance().register(context)
            }
            Lifecycle.Event.ON_DESTROY -> {
                EventHub.instance().unregister(context)
                owner.removeObserver(ObscureLifecycleEventObserverWrapper(this))
            }
            else -> {}
        }
    }
}
