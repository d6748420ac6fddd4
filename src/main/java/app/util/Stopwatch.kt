/*
 * Measures time on the elapsedRealtime clock from the last restart. A startTime of 0 means not
 * started, and a positive elapsed is used as the end time.
 */
package app.util

import android.os.SystemClock
import kotlin.math.abs
import kotlin.math.max

class Stopwatch {
    @JvmField
    var startTime: Long = 0

    @JvmField
    var elapsed: Long = 0

    fun getElapsed(): Long {
        if (this.startTime == 0L) {
            return -1
        }
        val end = if (this.elapsed <= 0) SystemClock.elapsedRealtime() else this.elapsed
        return abs(startTime - end)
    }

    fun checkTimeout(millis: Long): Long {
        val e = this.getElapsed()
        // Not started or over the limit restarts the watch. Example: started at 1000, now 1600,
        // millis 500 gives 600; if it was never started it returns 0, and -1 means still within
        // the limit.
        if (e == -1L || e > millis) {
            this.restart()
            return max(e, 0)
        }
        return -1
    }

    fun restart(): Long {
        this.elapsed = 0
        this.startTime = SystemClock.elapsedRealtime()
        return this.startTime
    }
}
