package app.clock.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateFormat
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import support.strings.StringDecoder
import oO00OO00.o0O0O00.o0OoooO0
import app.platform.core.common.base.ads.splash.AdSplashBaseViewModel
import app.platform.core.common.logging.events.EventLogger
import app.util.Completable
import app.common.text.codec.core.ByteStringDecoder

// Publishes the current time, date and day texts and refreshes them when the
// receiver is notified of a matching system broadcast.
internal class ClockWidget : AdSplashBaseViewModel(), Completable {

    private val analytics = EventLogger.create(ByteStringDecoder.decode(byteArrayOf(), 33))
    private val patterns = ClockPatterns()

    val timeText = o0OoooO0<CharSequence>()
    val dateText = o0OoooO0<CharSequence>()
    val dayText = o0OoooO0<CharSequence>()
    val calendarHolder = o0OoooO0<Calendar>()

    private val calendarLazy = lazy {
        Calendar.getInstance().also { calendarHolder.oo0O0oo0(it) }
    }

    private val registered = AtomicBoolean()

    private fun refreshTime() {
        calendar.timeInMillis = System.currentTimeMillis()
        calendarHolder.oO00OO00(calendar)
        timeText.oO00OO00(DateFormat.format(patterns.timePattern, calendar))
        dateText.oO00OO00(DateFormat.format(patterns.datePattern, calendar))
        dayText.oO00OO00(DateFormat.format(patterns.dayPattern, calendar))
    }

    override fun stopTicking() {
        if (registered.compareAndSet(true, false)) {
            context.unregisterReceiver(receiver)
            analytics.logEvent(StringDecoder.decode(byteArrayOf(), 67))
        }
    }

    override fun complete() {
        if (registered.compareAndSet(false, true)) {
            val filter = IntentFilter().apply {
                addAction(StringDecoder.decode(byteArrayOf(), 6))
                addAction(ByteStringDecoder.decode(byteArrayOf(), 68))
            }
            context.registerReceiver(receiver, filter)
            analytics.logEvent(ByteStringDecoder.decode(byteArrayOf(), 36))
        }
    }

    private val calendar: Calendar by calendarLazy

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (StringDecoder.decode(byteArrayOf(), 88) == intent.action ||
                ByteStringDecoder.decode(byteArrayOf(), 49) == intent.action
            ) {
                refreshTime()
            }
        }
    }

    init {
        refreshTime()
        complete()
    }
}
