/*
 * Refreshes the hot widget about once a minute: getTimeoutMillis computes the wait until the next
 * minute boundary, and fetchState redraws the widgets.
 */
package app.widget.hot.worker

import java.util.Calendar
import common.base.sdk.log.core.AdLogger
import app.router.fragment.ScreenKey
import app.state.prefs.BasePreferences
import app.widget.hot.updater.HotWidgetUpdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HotTimeWorker : BasePreferences() {

    // Delay until the start of the next minute.
    override fun getTimeoutMillis(tryCount: Int): Long {
        // Clamping the second to 0..59 keeps the delay between 1 and 60 seconds.
        val s = Calendar.getInstance().get(Calendar.SECOND).let {
            when {
                it < 0 -> 0
                it > 59 -> 59
                else -> it
            }
        }
        // Example: at 12:00:45 s is 45, so the wait is 15 s, returned as 15000 ms; at second 0 it
        // is a full 60000 ms.
        val timeoutMillis = 60 - s
        val tag = oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 219)
        val builder = StringBuilder()
        oOO0O0.o0oOoo0.o0oOooOO.ooO0o0Oo.ooO0o0Oo.o0OOOoo0(byteArrayOf(), 148, builder, s)
        AdLogger.log(
            ScreenKey,
            tag,
            builder.append(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 135))
                .append(timeoutMillis).toString()
        )
        return timeoutMillis.toLong() * 1000L
    }

    override suspend fun fetchState(): Boolean {
        AdLogger.log(
            ScreenKey,
            oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 208),
            oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 199)
        )
        // Widget updates run on the main dispatcher, and their false result is ignored, so
        // fetchState always returns true.
        withContext(Dispatchers.Main) {
            HotWidgetUpdater.update()
        }
        return true
    }
}
