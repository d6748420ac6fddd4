package com.mc.cpyr.camera

import app.version.provider.VersionDelegate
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
        val activity = Host.start(Intent(app, AppEntry::class.java), idle = Duration.ofSeconds(20)) // the start waits for the ad SDK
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
