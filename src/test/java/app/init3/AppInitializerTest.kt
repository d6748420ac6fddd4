/*
 * Checks that starting the application fills the shared RouteTable. The start registers the news
 * page handlers. Each value pushed to SessionManager.stateSubject is then copied into the table's
 * settings and into the text size setting. The table keeps whatever the latest push set.
 */
package app.init3

import app.ad.net.OnlineConfigData
import app.ad.net.SessionManager
import app.ad.sdk.core.net.model.BindingConfig
import app.cache.mapping.AppProxy
import app.core.launch.config.handlers.AppLifecycle
import app.router.fragment.RouteTable
import common.ui.display.settings.TextSizeSettings
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppInitializerTest {

    @Test
    fun theStartRegistersTheNewsRoutesAndTheOnlineConfigSetsThem() {
        Host.application()
        val table = RouteTable.getInstance()
        // online at start: both page handlers are registered; their keys are hidden (empty here), so the second stands
        assertTrue(table.findRoute("") is AppLifecycle)

        // The string fields are read as numbers. useNewsAd 1 turns enabled on, newsFirstAd 2
        // becomes maxEntries, newsAdInterval 5 becomes retryCount, appId a becomes current's
        // value, and newsFont 2 becomes the text size.
        SessionManager.stateSubject.value = OnlineConfigData(
            msgCfg = BindingConfig(sdkType = "t", appId = "a", useNewsAd = "1", newsFirstAd = "2", newsAdInterval = "5", newsFont = "2")
        )
        assertTrue(table.enabled)
        assertEquals(2, table.maxEntries)
        assertEquals(5, table.retryCount)
        assertEquals("a", table.current?.value)
        assertEquals(2, TextSizeSettings.getInstance().textSize)
    }

    @Test
    fun withoutNewsSettingsThePageConfigStillCarriesTheAppsIdentity() {
        Host.application()
        // A config with no message config still yields a current page entry.
        SessionManager.stateSubject.value = OnlineConfigData()
        // the news requests send these as appVer, cha and appid
        val page = RouteTable.getInstance().current!!
        assertEquals("1.0", page.icon)
        assertEquals(AppProxy.channel, page.subtitle)
        assertEquals(AppProxy.appId, page.suffix)
    }
}
