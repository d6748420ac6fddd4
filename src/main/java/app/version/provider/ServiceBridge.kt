/*
 * Contract for a service component: it is initialized with a Context, registers or removes
 * TrackingListener instances, routes Intents via dispatchIntent or launchIntent, and offers
 * release and shutdown.
 */
package app.version.provider

import android.content.Context
import android.content.Intent

interface ServiceBridge {
    fun addListener(trackingListener: TrackingListener)
    fun dispatchIntent(context: Context, intent: Intent)
    fun getConfig(): ConfigProvider
    fun getTag(): String

    fun getVersion(): String
    fun initialize(context: Context)
    fun isEnabled(): Boolean
    fun launchIntent(context: Context, intent: Intent)
    fun release()
    fun removeListener(trackingListener: TrackingListener)
    fun shutdown()

}
