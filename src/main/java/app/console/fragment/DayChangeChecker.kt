/*
 * Reports whether the saved config time falls on today. The answer is cached for three hours, so
 * the calendar comparison and its log event run at most once per window.
 */
package app.console.fragment

import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import app.common.base.core.util.cache.TimedCache
import app.common.base.core.util.log.EventLogger
import app.cache.mapping.AppProxy
import shared.strings.StringDecoder

object DayChangeChecker {
    private val cachedFlag = TimedCache<Boolean>(
        TimeUnit.HOURS.toMillis(3)
    )

    fun checkDayChanged(): Boolean {
        // A null cache means the value expired or was never set; only then is the day difference
        // recomputed.
        if (cachedFlag.get() == null) {
            val storedDate: Long = AppProxy.AppConfig.savedTime().get()
            val nowTs = System.currentTimeMillis()
            var diff = 0
            // A timestamp under 1000, or one not yet reached, counts as no change: diff stays 0
            // and the result is true.
            if (storedDate >= 1000 && nowTs > storedDate) {
                val storedCal = Calendar.getInstance()
                val nowCal = Calendar.getInstance()
                storedCal.timeInMillis = storedDate
                nowCal.timeInMillis = nowTs
                val storedDay = storedCal.get(Calendar.DAY_OF_YEAR)
                val nowDay = nowCal.get(Calendar.DAY_OF_YEAR)
                // Any change of year counts as 365. Otherwise a stored day 40 and today's day 42
                // give diff 2, so the result is false.
                diff = if (storedCal.get(Calendar.YEAR) != nowCal.get(Calendar.YEAR)) {
                    365
                } else {
                    if (storedDay != nowDay) abs(nowDay - storedDay) else 0
                }
                EventLogger.log(
                    StringDecoder.decode(byteArrayOf( 103,  71,  67,  -58,  -101,  -67,  -67,  24), 169) + diff
                )
                if (diff <= 0) diff = 0
            }
            val result = diff < 1
            cachedFlag.set(result)
            return result
        }
        return cachedFlag.get()!!
    }
}
