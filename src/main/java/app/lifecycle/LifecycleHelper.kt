/*
 * Registers the callbacks, wrapped as a lifecycle observer, on the given lifecycle.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import app.lifecycle2.LifecycleCallbacks
import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper

/** Hands [lifecycle]'s events to the app's [LifecycleCallbacks]. */
object LifecycleHelper {
    @JvmStatic
    fun addObserver(lifecycle: Lifecycle, callbacks: LifecycleCallbacks) {
        // Adding to an already-started lifecycle replays the earlier events to the new observer.
        lifecycle.addObserver(ObscureDefaultLifecycleObserverWrapper(callbacks))
    }
}
