/*
 * Runs FeedbackRunnable from a headless fragment and checks two effects. The background activity
 * closer's switch is turned off, and a RouteRequest is left in StateHolder whose URL decodes to
 * the app's version, channel and device id. The route fails on the main thread, so the thread's
 * uncaught exception handler is swapped to collect the error. The handler and the switch are both
 * restored in finally.
 */
package app.ui.main.page.about

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.cache.mapping.AppProxy
import app.lifecycle.BackgroundActivityCloser
import app.web.bridge.RouteLauncher.RouteRequest
import com.alibaba.android.arouter.exception.HandlerException
import core.ui.base.kit.page.state.StateHolder
import host.Host
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedbackRunnableTest {

    @Test
    fun feedbackHandsTheWebPageItsQueryAndKeepsTheAppOpenInTheBackground() {
        Host.application()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // A fragment with no view, added by tag, gives the runnable a host that is attached to an
        // activity.
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        val errors = mutableListOf<Throwable>()
        // Without this handler the route's failure would reach the default handler. Collecting it
        // keeps the test running so the error can be checked afterwards.
        main.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> errors += e }
        try {
            FeedbackRunnable(fragment).run()
            shadowOf(Looper.getMainLooper()).idle()
            // The switch is read here, before the finally block sets it back to true.
            assertFalse(BackgroundActivityCloser.instance.switch)
        } finally {
            main.uncaughtExceptionHandler = handler
            // Set back to true so that later tests see the closer turned on.
            BackgroundActivityCloser.instance.switch = true
        }
        // the web page's path is a hidden string (empty here): ARouter refuses it after the request is handed over
        assertTrue(errors.single() is HandlerException)
        val request = StateHolder.instance.get<RouteRequest>("")!!
        // the query's keys and separator are hidden strings (empty here); it travels as URL-safe Base64
        assertEquals("=" + AppProxy.version + "=" + AppProxy.channel + "=" + AppProxy.deviceId,
            String(Base64.getUrlDecoder().decode(request.url)))
    }
}
