package ad.logging

import android.os.Looper
import app.lifecycle3.AppState
import com.vellafen.apiimpl.ad.AdInitializer
import com.vimedia.ad.common.ADManager
import core.service.network.request.logging.AdLogger
import host.Host
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdLogListenerTest {

    @Test
    fun theAdStartRegistersTheSdkLogThatDescribesLoadsAndFailures() {
        val app = Host.application()
        val lines = mutableListOf<String>()
        AdLogger.getRootLogger().setLogger { _, msg -> lines += msg }
        AppState.getInstance().isForeground.value = true
        AdInitializer().create(app)

        ADManager.getInstance().noFill += "empty"
        ADManager.getInstance().loadAD("empty", null)
        ADManager.getInstance().loadAD("full", null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(lines.any { it.contains("[1]") && it.contains("no fill") })
        assertTrue(lines.any { it.contains("[2]") })
    }
}
