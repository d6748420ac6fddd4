package app.tabcontainer.viewmodel

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ad.net.OnlineConfigData
import app.ad.net.SessionManager
import app.ad.net.model.SdkConfig
import app.container.ContainerActivity
import app.lifecycle4.tab.TabContainerBinding
import app.ui.base2.LoadingEndEvent
import app.ui.base2.MessageEvent
import com.google.gson.Gson
import com.sdk.core.common.AccessGuard
import core.base.app.common.runtime.application.baseAppComponent
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A short-video tab's page, as a plug-in's route would give one: its tab is the config's tab of its (hidden) key. */
class VideoTabPage : BaseTabFragment() {
    override fun getTabId() = ""
}

@RunWith(RobolectricTestRunner::class)
class BaseTabFragmentTest {

    /** Opens the tab page with a short-video tab in the online config and [limits] set; gives its binding once loaded. */
    private fun open(limits: AccessGuard.Limits.() -> Unit): TabContainerBinding {
        val app = Host.application()
        val saved = SessionManager.stateSubject.value
        SessionManager.stateSubject.value =
            OnlineConfigData(configC = Gson().fromJson("""{"tab1":{"sdkAppid":"ks1"}}""", SdkConfig::class.java))
        try {
            baseAppComponent.limitConfig().run {
                blocked = false
                dailyQuota = Int.MAX_VALUE
                cooldownMillis = 0
                limits()
            }
            val info = app.packageManager.getActivityInfo(ComponentName(app, ContainerActivity::class.java), 0)
            info.metaData = Bundle().apply { putString("Contain:Fragment", VideoTabPage::class.java.name) }
            shadowOf(app.packageManager).addOrUpdateActivity(info)
            val activity = Host.start(Intent(app, ContainerActivity::class.java)) as ContainerActivity
            val page = activity.supportFragmentManager.fragments.single() as VideoTabPage
            val viewModel = ViewModelProvider(activity).get(TabContainerViewModel::class.java)
            repeat(400) {
                val event = viewModel.uiEvents.value
                if (event != LoadingEndEvent && event !is MessageEvent) {
                    Thread.sleep(50)
                    shadowOf(Looper.getMainLooper()).idle()
                }
            }
            return page.binding as TabContainerBinding
        } finally {
            SessionManager.stateSubject.value = saved
        }
    }

    @Test
    fun withTheGatesOpenTheTabGoesOnToTheVideoPlugInAndKeepsItsContent() {
        // no limits: the page asks for the short-video plug-in, which the app doesn't have (its route is hidden)
        val binding = open {}
        assertEquals(View.VISIBLE, binding.contentView.visibility)
        assertEquals(View.VISIBLE, binding.loadingView.visibility)
    }

    @Test
    fun aClosedGateShowsTheMessageInsteadOfTheContent() {
        // the day's quota is used up
        Host.application()
        AccessGuard.recordOpen()
        val overQuota = open { dailyQuota = 1 }
        assertEquals(View.GONE, overQuota.contentView.visibility)
        assertEquals(View.VISIBLE, overQuota.loadingView.visibility)
        // quota left, but the last opening is within the cool-down
        assertEquals(View.GONE, open { cooldownMillis = 60_000 }.contentView.visibility)
        // the limit settings close the tabs
        assertEquals(View.GONE, open { blocked = true }.contentView.visibility)
    }
}
