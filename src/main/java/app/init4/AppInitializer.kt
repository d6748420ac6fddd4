/*
 * Hooks into app startup through IAppCallback. onCreate registers an activity lifecycle tracker,
 * installs two listeners on the VersionProvider singleton and sets Glide as the image engine. Both
 * listeners first check AppConfig.isRestrictedMode and, if it is set, only log an event and
 * return. Otherwise AgreementListener answers a false value by dispatching an event and refreshing
 * StatusReceiver. StateChangeListener starts StatusReceiver updates on true, and on false drains
 * TaskScheduler's pending work before possibly scheduling an update.
 */
package app.init4

import android.app.Application
import android.content.Context
import app.version.provider.VersionProvider
import app.version.provider.listener.StateCallback
import app.version.provider.listener.StateListener
import app.cache.mapping.AppConfig
import app.cache.mapping.EventDispatcher
import app.lifecycle.ActivityLifecycleTracker
import app.image.loader.GlideEngine
import app.image.loader.ImageLoader
import app.cache.store.SdkFlagChecker
import app.cache.store.StatusReceiver
import app.model.item.TaskScheduler
import app.log.core.util.event.logger.EventLogger
import app.security.text.cipher.impl.StringCipher
import com.dn.vi.app.base.app.callback.IAppCallback
import text.decoder.StringDecoder

class AppInitializer : IAppCallback {

    /**
     * Outside restricted mode a true value does nothing here; only false triggers the event
     * dispatch and the StatusReceiver refresh.
     */
    class AgreementListener : StateCallback {
        override fun onStateChanged(value: Boolean) {
            if (AppConfig.isRestrictedMode()) {
                EventLogger.logEvent(
                    StringCipher.decode(byteArrayOf(), 73),
                    StringDecoder.decode(
                        byteArrayOf(),
                        132
                    )
                )
                return
            }
            if (!value) {
                // Undo the chained XOR over the bytes, last byte first
                val bytes = ByteArray(14)
                // Walking from index 13 down to 1 restores each byte from its still-unchanged
                // predecessor; walking upward would XOR with bytes that were already restored.
                for (index in 13 downTo 1) {
                    bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                }
                // Index 0 has no predecessor, so it is combined with a fixed key byte instead.
                bytes[0] = (169.toByte().toInt() xor bytes[0].toInt()).toByte()
                val eventName = String(bytes, Charsets.UTF_8)
                EventDispatcher.dispatchEvent(
                    eventName,
                    mapOf(
                        StringCipher.decode(byteArrayOf(), 168) to
                                StringCipher.decode(byteArrayOf(), 223)
                    )
                )
                StatusReceiver.getInstance().refreshState()
            }
        }
    }

    class StateChangeListener : StateListener {
        /**
         * Outside restricted mode, true starts StatusReceiver updates and false cancels queued
         * scheduler work.
         */
        override fun onStateChanged(value: Boolean) {
            if (AppConfig.isRestrictedMode()) {
                EventLogger.logEvent(
                    StringCipher.decode(byteArrayOf(), 69),
                    StringCipher.decode(byteArrayOf(), 114)
                )
                return
            }
            if (value) {
                StatusReceiver.getInstance().startUpdatesIfNeeded()
            } else {
                // Locking on the TaskScheduler object makes the message removal, the snapshot and
                // the clear one step for any other code that locks the same monitor.
                synchronized(TaskScheduler) {
                    TaskScheduler.mainHandler.removeMessages(1)
                    // The loop runs over a copy, so the queue can be cleared first; null entries
                    // are skipped because the queue can hold them.
                    val tasks = TaskScheduler.queue.toList()
                    TaskScheduler.queue.clear()
                    for (task in tasks) {
                        if (task != null) {
                            task.refCount = 3
                        }
                    }
                }
                // An update is scheduled again only when the SDK flag is on; otherwise the
                // scheduler stays empty.
                if (SdkFlagChecker.isFlagEnabled()) {
                    StatusReceiver.getInstance().scheduleUpdate()
                }
            }
        }
    }

    override fun onCreate(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        // These assignments replace any listener set earlier on the singleton.
        VersionProvider.getInstance().callback = AgreementListener()
        VersionProvider.getInstance().stateListener = StateChangeListener()
        ImageLoader.getInstance().value = GlideEngine()
    }

    override fun getPriority(): Int {
        // One less than Int.MAX_VALUE.
        return 2147483646
    }

    override fun onTerminate(application: Application) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun attachBaseContext(application: Application, context: Context) {
    }

    override fun isAsync(): Boolean {
        return false
    }

    override fun onTrimMemory(application: Application, version: Int) {
    }


}
