/*
 * Checks the chain from WorkScheduler to the notification: the scheduled work starts
 * UpdateService, and the service's notification shows the coin gauge's formatted value. The gauge
 * is loaded first so that both reads see the same balance.
 */
package com.mc.cpyr.camera.service

import android.app.NotificationManager
import android.os.Looper
import android.widget.TextView
import app.decimal.config.Gauge
import core.module.main.keepalive.notification.UpdateService
import core.module.main.keepalive.notification.WorkScheduler
import host.Host
import net.gandroidkuj.ujbctseasy.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NotifyUpdateWorkTest {

    @Test
    fun workManagerStartsTheUpdateServiceWhichShowsTheCoinBalance() {
        val app = Host.application()
        // the balance comes in the background when the coin gauge is first asked for (here, maybe by no earlier test)
        Gauge.instance.formattedValue
        val loaded = System.currentTimeMillis() + 20000
        // Waits up to 20 s for the gauge state to be set, idling the main looper so that posted
        // results are delivered.
        while (Gauge.instance.state.value == null && System.currentTimeMillis() < loaded) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        WorkScheduler.scheduleUpdate(0L)
        val deadline = System.currentTimeMillis() + 20000
        // Robolectric records started services rather than running them, and peek leaves the
        // intent in the queue for the later reads.
        var started = shadowOf(app).peekNextStartedService()
        while (started == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            started = shadowOf(app).peekNextStartedService()
        }
        assertEquals(UpdateService::class.java.name, started?.component?.className)

        // the system runs the service it was asked for
        Robolectric.buildService(UpdateService::class.java, started).create().startCommand(0, 1)
        // The notification is looked up by the id the service posts it under. Its RemoteViews are
        // inflated with apply so that the text shown in hf5 can be read.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(33841)
        val shown = notification.contentView.apply(app, null).findViewById<TextView>(R.id.hf5)
        assertEquals(Gauge.instance.formattedValue, shown.text.toString())
    }
}
