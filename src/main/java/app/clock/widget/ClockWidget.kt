/*
 * Keeps one shared Calendar, stamps it with the current time, and posts it to LiveData observers
 * along with three texts formatted from ClockPatterns. Construction refreshes once and then
 * registers a broadcast receiver through complete(). Matching broadcasts trigger another refresh,
 * and onCleared unregisters the receiver. An AtomicBoolean keeps registration and unregistration
 * paired, so each happens at most once per cycle.
 */
package app.clock.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateFormat
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import support.strings.StringDecoder
import androidx.lifecycle.MutableLiveData
import app.cache.AppContext
import app.ui.base2.BaseViewModel as AdSplashBaseViewModel
import app.log.EventLogger
import app.util.Completable
import app.common.text.codec.core.ByteStringDecoder

// Publishes the current time, date and day texts and refreshes them when the
// receiver is notified of a matching system broadcast.
internal class ClockWidget : AdSplashBaseViewModel(), Completable {

    private val analytics = EventLogger.create(ByteStringDecoder.decode(byteArrayOf(), 33))
    private val patterns = ClockPatterns()

    val timeText = MutableLiveData<CharSequence>()
    val dateText = MutableLiveData<CharSequence>()
    val dayText = MutableLiveData<CharSequence>()
    val calendarHolder = MutableLiveData<Calendar>()

    /**
     * The first access happens on the constructing thread through init and sets calendarHolder
     * synchronously; later updates use postValue.
     */
    private val calendarLazy = lazy {
        Calendar.getInstance().also { calendarHolder.value = it }
    }

    private val registered = AtomicBoolean()

    private fun refreshTime() {
        // The same Calendar instance is mutated and posted again, so observers always hold one
        // shared, changing object.
        calendar.timeInMillis = System.currentTimeMillis()
        calendarHolder.postValue(calendar)
        timeText.postValue(DateFormat.format(patterns.timePattern, calendar))
        dateText.postValue(DateFormat.format(patterns.datePattern, calendar))
        dayText.postValue(DateFormat.format(patterns.dayPattern, calendar))
    }

    override fun onCleared() {
        super.onCleared()
        // Unregistering only when registered avoids the exception Android throws for an unknown
        // receiver, and makes repeated clears harmless.
        if (registered.compareAndSet(true, false)) {
            AppContext.context.unregisterReceiver(receiver)
            analytics.log(StringDecoder.decode(byteArrayOf(), 67))
        }
    }

    override fun complete() {
        if (registered.compareAndSet(false, true)) {
            val filter = IntentFilter().apply {
                addAction(StringDecoder.decode(byteArrayOf(), 6))
                addAction(ByteStringDecoder.decode(byteArrayOf(), 68))
            }
            AppContext.context.registerReceiver(receiver, filter)
            analytics.log(ByteStringDecoder.decode(byteArrayOf(), 36))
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

    /**
     * This block must stay after calendarLazy, calendar and receiver. Kotlin runs initializers in
     * declaration order, so placing it earlier would read fields that are not yet initialized.
     */
    init {
        refreshTime()
        complete()
    }
}
