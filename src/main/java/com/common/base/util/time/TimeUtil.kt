package com.common.base.util.time

import app.keepalive.scheduler.WorkScheduler

/** Time helpers for the schedulers. */
object TimeUtil {
    /** Seconds from now to the next time the clock's seconds read [seconds] (the next full minute for 60). */
    @JvmStatic
    fun secondsDelta(seconds: Int): Long = with(WorkScheduler) { seconds.secondsDelta() }.toLong()
}
