package com.mc.cpyr.camera

import ad.splash.loader.RequestBuilder
import ad.splash.loader.SplashAdLoader
import app.ad.binding.AdController
import app.init7.AppInitCallback
import app.sdk.init.SdkInitializer
import app.thirdparty.ads.kinetic.setup.KineticConfig
import app.version.provider.VersionDelegate
import java.util.concurrent.atomic.AtomicBoolean
import android.content.Intent
import app.entry.AppEntry
import app.main2.MainActivity
import core.base.app.common.startup.boot.AppCallbacks
import com.google.android.material.tabs.TabLayout
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherShowsSplashThenOpensMainScreenWithItsTabBar() {
        val app = Host.application()
        assertTrue(app is App)
        VersionDelegate.release() // consent given on an earlier start
        // a new process: this JVM started the ad SDK with its first app; the app's start callback starts it again
        (SdkInitializer::class.java.getDeclaredField("initialized").apply { isAccessible = true }.get(SdkInitializer.instance) as AtomicBoolean).set(false)
        SplashAdLoader.getInstance().value = null
        AppInitCallback().onCreate(app)
        Host.awaitPlacementList()
        val activity = Host.start(Intent(app, AppEntry::class.java), idle = Duration.ofSeconds(20)) // the start waits for the ad SDK
        // the start installed the app's ad controller, and the placement list is the SDK's config
        assertTrue(SplashAdLoader.getInstance().value is AdController)
        assertEquals(KineticConfig.positions.map { it.o0oOooOO }, RequestBuilder.getInstance().currentSpecList()!!.specs.map { it.value })
        assertEquals(MainActivity::class.java, activity.javaClass)
        val tabs = (activity as MainActivity).binding.tabLayout
        assertNotNull(tabs)
        assertTrue(tabs.isShown || tabs.visibility == TabLayout.VISIBLE)
    }

    @Test
    fun startFrameworkRunsTheManifestsCallbacksHighestPriorityFirst() {
        Host.application()
        val callbacks = AppCallbacks.callbacks
        val names = callbacks.map { it.javaClass.name }
        assertTrue(names.containsAll(listOf("app.init7.AppInitCallback", "app.init4.AppInitializer", "app.startup.AppInitCallback")))
        assertEquals(callbacks.sortedByDescending { it.getPriority() }, callbacks)
        assertEquals("app.init7.AppInitCallback", names.first())
    }
}
