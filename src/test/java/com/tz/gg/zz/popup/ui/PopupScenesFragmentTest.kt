package com.tz.gg.zz.popup.ui

import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ad.net.model.RemoteConfig
import app.cache.dao.ShelfItem
import app.onboarding.tips.OnboardingPages
import app.popup.scenes.AdRequestParams
import app.popup.scenes.PopupSceneFragmentFactory
import app.popup2.PopupActivity
import app.proxy.handler.FragmentAdConfig
import app.route.stub.StubRouteActivity
import app.ui.fingerprint.FingerprintFragment
import app.ui.home.detail.MainPageFragment
import com.airbnb.lottie.LottieTask
import com.vellafen.api.biz.ad.AdActivity
import host.Host
import java.time.Duration
import lib.scene.app.popup.ad.request.AdRequestManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PopupScenesFragmentTest {

    @Test
    fun theAppsScenesPopupShowsItsPageThenRunsItsStepsAndCloses() {
        Host.application()
        LottieTask.EXECUTOR = java.util.concurrent.Executor { } // the finger guide's animation (hidden name) never loads here
        (AdRequestManager.instance.find(18) as OnboardingPages).pagesRef.set(List(3) { ShelfItem(null, "app$it") })
        val params = AdRequestParams(18, true).apply { step1AdName = "local"; step2AdName = "second" }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val popup = PopupScenesFragment.newInstance(params)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, popup).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // step 1: the scene's own page; its confirm ends the step
        val page = popup.childFragmentManager.fragments.single() as FingerprintFragment
        assertEquals(View.VISIBLE, popup.binding.btnConfirm.visibility)
        page.binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // step 2: the step page runs the scene's steps, with the skip button (its second ad is asked for, and not ready)
        assertTrue(popup.childFragmentManager.fragments.single() is MainPageFragment)
        assertEquals(View.VISIBLE, popup.binding.btnSkip.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        // step 3: the second ad's screen; once it is gone (the phone destroys it) the steps go on
        val screen = Robolectric.buildActivity(AdActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
        screen.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        // the steps without an ad name pass, and the popup closes its host
        assertTrue(host.isFinishing)
    }

    @Test
    fun aRouteStepOpensTheScenePopupCentredInTheStubHost() {
        // the scene names are hidden (empty), so the factory's first branch gives scene 25
        val item = RemoteConfig.ChannelItem().apply { paths = listOf("s1") }
        val app = Host.application()
        PopupActivity.open(app, StubRouteActivity::class.java, PopupSceneFragmentFactory(FragmentAdConfig(item, "home", enabled = true)), item)
        val intent = shadowOf(app).nextStartedActivity
        val host = Robolectric.buildActivity(StubRouteActivity::class.java, intent).create().get()
        host.supportFragmentManager.executePendingTransactions()

        val popup = host.supportFragmentManager.fragments.single() as PopupScenesFragment
        val params = popup.requireArguments().getParcelable<AdRequestParams>(PopupScenesFragment.ARG_KEY)!!
        assertEquals(25, params.adType)
        assertEquals("home", params.from)
        assertTrue(params.flowEnabled)
        assertEquals(Gravity.CENTER, host.window.attributes.gravity)
    }
}
