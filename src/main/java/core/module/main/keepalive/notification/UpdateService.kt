/*
 * A foreground service that, on every start command, builds the notifier's notification and
 * promotes itself to foreground under id 33841. startService chooses the platform-appropriate
 * start call. Exceptions from either step are logged rather than rethrown.
 */
package core.module.main.keepalive.notification

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import common.strings.StringDecoder
import app.base.log.EventLogger

class UpdateService : Service() {

    @JvmField
    val notifier = ForegroundNotifier()

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes the notification when the service leaves the foreground state.
        stopForeground(true)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            // On Android O and later, a service started through startForegroundService must call
            // startForeground promptly or the system stops it.
            startForeground(33841 , notifier.buildNotification())
        } catch (e: Exception) {
            EventLogger.logError(e, StringDecoder.decode(byteArrayOf(), 124))
        }

        // The base Service implementation returns START_STICKY on current platforms, which lets
        // the system recreate the service after killing it.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Returning null means clients cannot bind to this service.
        return null
    }

    companion object {
        @JvmStatic
        fun startService(context: Context, intent: Intent) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent)
                } else {
                    context.startService(intent)
                }
            } catch (e: Exception) {
                EventLogger.logError(e, StringDecoder.decode(byteArrayOf(), 99))
            }
        }
    }
}
