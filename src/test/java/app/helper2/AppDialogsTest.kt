package app.helper2

import app.cache.mapping.AppProxy
import app.web.bridge.RouteLauncher
import com.alibaba.android.arouter.exception.HandlerException
import core.ui.base.kit.page.state.StateHolder
import host.Host
import net.gandroidkuj.ujbctseasy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDialogsTest {

    @Test
    fun theInfoPageGetsItsLinkThroughTheRouteLauncher() {
        val app = Host.application()
        // the web page's path is a hidden string (empty here): ARouter refuses it after the request is handed over
        assertThrows(HandlerException::class.java) { AppDialogs.showInfoDialog() }
        val request = StateHolder.instance.get<RouteLauncher.RouteRequest>("")!!
        // theme mode 1 (no online value), the app's name and its channel
        assertEquals("1" + app.getString(R.string.app_name) + AppProxy.channel, request.url)
    }
}
