/*
 * Flies two coin views from one view to another inside a measured 480 by 800 frame and checks the
 * listener. Each coin starts and ends once, and the last update fraction is 1. When the flight is
 * over, the container is back to its two original children.
 */
package app.ui.flyanim

import android.animation.Animator
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import host.Host
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FlyAnimationHelperTest {

    @Test
    fun eachCoinFliesToTheTargetTellsTheCallerAndLeaves() {
        Host.application()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val start = View(activity)
        val end = View(activity)
        container.addView(start, FrameLayout.LayoutParams(20, 20))
        // The target sits at 100, 200, away from the start at 0, 0, so the two positions differ.
        container.addView(end, FrameLayout.LayoutParams(20, 20).apply { leftMargin = 100; topMargin = 200 })
        // Measuring and laying out by hand gives both views real bounds before the flight starts.
        container.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        container.layout(0, 0, 480, 800)

        var starts = 0
        var ends = 0
        var fraction = 0f
        val listener = object : ViewFlyer.FlyListener {
            override fun onAnimationStart(animation: Animator) { starts++ }
            override fun onAnimationEnd(animation: Animator) { ends++ }
            override fun update(value: Float) { fraction = value }
        }

        FlyAnimationHelper.startFlight(container, start, end, 2, listener)
        // The two original children plus one view per coin gives 2 + 2 = 4.
        assertEquals(4, container.childCount)
        // Advancing the main looper clock by two seconds runs the animators to their end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(2, starts)
        assertEquals(2, ends)
        assertEquals(1f, fraction, 0f)
        // Each coin is removed when it lands, leaving 4 - 2 = 2 children.
        assertEquals(2, container.childCount)
    }
}
