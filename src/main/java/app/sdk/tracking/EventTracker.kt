/*
 * Sends analytics events through TJManager and attaches device details from
 * DeviceInfo.buildDeviceMap(false) to each one. The application context is fetched lazily from
 * AppComponentHolder on first use and cast to Context on each call.
 */
package app.sdk.tracking

import android.content.Context
import com.vimedia.tj.TJManager
import app.util.EventLogger
import app.diagnostics.env.DeviceInfo
import app.di.core.component.base.holder.AppComponentHolder
import app.util.text.codec.bytes.ByteStringCodec

class EventTracker : EventLogger {

    private val component by lazy {
        AppComponentHolder.baseAppComponent.getApplicationContext()
    }

    override fun track(eventName: String, params: Map<String, String>) {
        // Caller params are put after the device entries, so a param with the same key as a device
        // entry replaces it.
        val combined = DeviceInfo.buildDeviceMap(false).apply {
            if (params.isNotEmpty()) putAll(params)
        }
        TJManager.getInstance().event(context, eventName, combined)
    }

    override fun log(eventName: String) {
        TJManager.getInstance().event(context, eventName, DeviceInfo.buildDeviceMap(false))
    }

    private val context: Context get() = component as Context

    companion object {
        init {
            // Decodes a string when the class loads; the result is unused.
            ByteStringCodec.decode(byteArrayOf(), 149)
        }
    }
}
