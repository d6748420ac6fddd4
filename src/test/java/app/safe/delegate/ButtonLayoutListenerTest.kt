/*
 * Looks up the scroll callback by its router path and checks that a reported scroll depth sets a
 * feature flag. An empty message leaves the flag false, while a JSON message with scroll set to
 * bottom turns it true. The same flag key is read both times, so the change comes from the second
 * call.
 */
package app.safe.delegate

import base.data.source.FeatureFlags
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.pipe.us.DoIProvider2
import host.Host
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ButtonLayoutListenerTest {

    @Test
    fun theScrollCallbackRecordsTheDepthThatThePageReports() {
        Host.application()
        val callback = ARouter.getInstance().build("/web/scroll/callback").navigation() as DoIProvider2
        // the depth markers and flag keys are hidden strings: they read as they stand
        callback.accept("")
        assertFalse(FeatureFlags.getBoolean("", false))
        callback.accept("{\"scroll\":\"bottom\"}")
        assertTrue(FeatureFlags.getBoolean("", false))
    }
}
