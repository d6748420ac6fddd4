/*
 * Keeps time listeners keyed by tag in a concurrent map.
 */
package app.time.sync

import app.core.di.AppComponentHolder.baseAppComponent
import com.tz.gg.appproxy.online.OnlineTimeWork
import java.util.concurrent.ConcurrentHashMap

object ListenerRegistry {
    val listeners: ConcurrentHashMap<String, TimeListener> = ConcurrentHashMap()

    fun register(tag: String, listener: TimeListener) {
        // A repeated tag replaces the earlier listener, and each call also enqueues
        // OnlineTimeWork.
        listeners[tag] = listener
        OnlineTimeWork.enqueue(baseAppComponent.context, 0L)
    }
}
