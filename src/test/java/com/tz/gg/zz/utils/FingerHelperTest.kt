/*
 * Places a 200 by 100 anchor at margins (40, 300) in a frame layout, then checks where
 * FingerHelper puts its finger view for a size of 10. The expected size is the size in dp turned
 * into pixels.
 */
package com.tz.gg.zz.utils

import android.content.res.Resources
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieTask
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FingerHelperTest {

    @Test
    fun theFingerGuidePointsAtTheMiddleOfItsAnchorInsideTheContainer() {
        Host.application()
        LottieTask.EXECUTOR = java.util.concurrent.Executor { } // the guide's animation (hidden name) never loads here
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val anchor = View(activity)
        container.addView(anchor, FrameLayout.LayoutParams(200, 100).apply { leftMargin = 40; topMargin = 300 })
        // Idling runs the layout pass, so the anchor has its position before showFinger reads it.
        shadowOf(Looper.getMainLooper()).idle()

        val finger = FingerHelper("", "", true, activity).showFinger(container, anchor, size = 10f)

        // Rounds density times 10 to the nearest pixel; at density 1.5 that is 15 + 0.5 = 15.5,
        // which becomes 15.
        val size = (Resources.getSystem().displayMetrics.density * 10f + 0.5f).toInt()
        assertSame(container, finger.parent)
        assertEquals(size, finger.layoutParams.width)
        // x is the anchor's horizontal centre, 40 + 200 / 2 = 140; the finger's width does not
        // shift it.
        assertEquals(140f, finger.x)
        // y centres the finger on the anchor vertically: with size 10, 300 + (100 - 10) / 2 = 345.
        assertEquals((300 + (100 - size) / 2).toFloat(), finger.y)
    }
}
