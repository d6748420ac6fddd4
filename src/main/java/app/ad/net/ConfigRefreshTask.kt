/*
 * Runnable that schedules an online config update only when its throttle stopwatch check, with a
 * 15-minute window, returns anything other than -1.
 */
package app.ad.net

import app.keepalive.scheduler.WorkScheduler
import app.util.Stopwatch

class ConfigRefreshTask : Runnable {
    @JvmField val throttle = Stopwatch()

    override fun run() {
        if (throttle.checkTimeout(15 * 60 * 1000L) != -1L) {
            WorkScheduler.startOlCfgUpdate(1L)
        }
    }
}
