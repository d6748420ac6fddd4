/*
 * Singleton that maps string keys to LifecycleHandler routes and holds a LiveValue carrying a
 * resource of ItemConfig. Routes are added and looked up by key, and current unwraps the data of
 * the latest posted resource.
 */
package app.router.fragment

import app.media.model.Resource
import app.ui.pagedata.ItemConfig
import app.ui.pagedata.LifecycleHandler
import androidx.collection.ArrayMap
import shared.data.LiveValue
import common.text.StringDecoder
import common.ui.display.settings.TextSizeSettings
import previewThread.common.util.delegate.CoroutineUtils

class RouteTable {
    var enabled: Boolean = false

    val pendingSource: LiveValue<Resource<ItemConfig?>?> = LiveValue<Resource<ItemConfig?>?>()

    // Touches the text size settings so they are set up before this table.
    init {
        val textSizeSettings = TextSizeSettings.INSTANCE
        val textSize = TextSizeSettings.getInstance().textSize
    }

    var cacheEnabled = true
    /**
     * 180000 ms is three minutes.
     */
    var timeoutMillis: Long = 180000
    var maxEntries = 1
    var retryCount = 3

    var routes: MutableMap<String, LifecycleHandler> = ArrayMap()


    /**
     * Returns this so calls can be chained; adding a key that is already present replaces its
     * handler.
     */
    fun addRoute(key: String, handler: LifecycleHandler): RouteTable {
        routes.put(key, handler)
        return this
    }


    /**
     * Null when the key was never added.
     */
    fun findRoute(key: String): LifecycleHandler? {
        return routes.get(key)
    }

    /**
     * Null when nothing has been posted yet or when the posted resource has no data.
     */
    val current: ItemConfig?
        get() {
            val resource = pendingSource.value
            return resource?.data
        }

    companion object {
        private val INSTANCE: Lazy<RouteTable> =
            CoroutineUtils.ModelFactory { RouteTable() }

        // Result is unused; the call runs when the class loads.
        init {
            StringDecoder.decode(byteArrayOf(), 174)
        }

        fun getInstance(): RouteTable {
            return INSTANCE.value
        }
    }
}
