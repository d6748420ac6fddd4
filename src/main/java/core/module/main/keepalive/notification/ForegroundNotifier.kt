/*
 * Builds an ongoing notification with a custom layout, posts it under id 33841 and returns it so a
 * caller can also pass it to startForeground. Both the notification body and one view inside the
 * layout open an activity through the same pending intent. On Android O and later, each call also
 * creates a silent, high-importance channel. Both the builder's channel id and the new channel's
 * id come from decoded strings. An event is logged after every post.
 */
package core.module.main.keepalive.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import net.gandroidkuj.ujbctseasy.R
import common.strings.StringDecoder
import core.text.codec.bytes.decode.ByteStringDecoder
import core.text.builder.bytes.ByteArrayTextReaderC
import app.decimal.config.Gauge
import app.core.di.AppComponentHolder
import app.base.log.EventLogger

class ForegroundNotifier {
    /**
     * This is read from the component holder on every access, so the holder must be set up before
     * buildNotification runs.
     */
    private val appContext: Context get() = AppComponentHolder.baseAppComponent.context()

    fun buildNotification(): Notification {
        val notificationHelper = NotificationManagerCompat.from(appContext)
        // Request code 33841 equals the notification id, and FLAG_UPDATE_CURRENT makes repeat
        // calls reuse the matching pending intent rather than creating a new one.
        val pendingIntent = PendingIntent.getActivity(
            appContext,
            33841,
            Intent(
                ByteArrayTextReaderC.appendDecoded(
                    byteArrayOf(), 148, StringBuilder().append(appContext.packageName)
                )
            ).apply {
                // NEW_TASK is needed because the activity is launched from an application context
                // rather than from an activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            },
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(appContext, StringDecoder.decode(byteArrayOf(), 103)).apply {
            // The layout shows the Gauge value as text and attaches the click intent to one child
            // view, so a tap there behaves like a tap on the notification.
            setContent(RemoteViews(appContext.packageName, R.layout.xdn).apply {
                setTextViewText(
                    R.id.hf5, Gauge.instance.formattedValue
                )
                setOnClickPendingIntent(R.id.zvo, pendingIntent)
            })
            setContentTitle(appContext.getString(com.qq.e.R.string.app_name))
            setSmallIcon(R.drawable.xwj)
            setOngoing(true)
            setContentIntent(pendingIntent)
            setShowWhen(false)
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
            setTimeoutAfter(-1)
        }

        val notification = builder.build()

        // The channel is created after the build but before notify, so it exists when the
        // notification is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                StringDecoder.decode(byteArrayOf(), 104),
                appContext.getString(com.qq.e.R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                // Passing a null sound makes the channel post without playing any sound.
                setSound(null, null)
                notificationHelper.createNotificationChannel(this)
            }
        }

        // UpdateService uses the same id 33841 for startForeground, so both posts refer to one
        // notification rather than two.
        notificationHelper.notify(33841, notification)
        EventLogger.log(StringDecoder.decode(byteArrayOf(), 213))
        return notification
    }

    companion object {
        /**
         * This runs once, when the companion is first initialised.
         */
        init {
            // The decoded values are not kept.
            ByteStringDecoder.decode(byteArrayOf(), 54)
            ByteStringDecoder.decode(byteArrayOf(), 153)
        }
    }
}
