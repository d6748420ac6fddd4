/*
 * Broadcast receiver that reads a long extra for two intent actions. For the first action, a
 * positive value is logged, converted to a delay by the ButtonLayoutListener singleton and
 * scheduled there. For the second, a positive value is logged as a warning. A third action is
 * accepted and ignored, and any other action falls through the when with no effect.
 */
package app.downloader.impl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.log.EventLogger
import app.util.codec.bytes.decoder.ByteStringDecoder
import codec.text.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class TimerReceiver(context: Context) : BroadcastReceiver() {

    @JvmField
    val appContext: Context = context.applicationContext

    @JvmField
    val armed = AtomicBoolean(false)

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        when (intent.action) {
            StringDecoder.decode(byteArrayOf(), 130) -> {
                val c = intent.getLongExtra(ByteStringDecoder.decode(byteArrayOf(), 92), -1L)
                // A zero or negative value, including the -1 default when the extra is missing,
                // skips both logging and scheduling.
                if (c > 0) {
                    getManager().log(StringDecoder.decode(byteArrayOf(), 34) + c)

                    val singleton = ButtonLayoutListener.instance
                    val delay = singleton.toDelay(c)
                    singleton.schedule(delay)
                    return
                }
            }
            StringDecoder.decode(byteArrayOf(), 111) -> {
                val left = intent.getLongExtra(StringDecoder.decode(byteArrayOf(), 211), -1L)
                if (left > 0) getManager().warn(ByteStringDecoder.decode(byteArrayOf(), 41) + left)
            }
            // Recognised action that needs no handling
            ByteStringDecoder.decode(byteArrayOf(), 227) -> Unit
        }
    }

    fun getManager(): EventLogger.AdLogger = EventLogger.create(ByteStringDecoder.decode(byteArrayOf(), 9))
}
