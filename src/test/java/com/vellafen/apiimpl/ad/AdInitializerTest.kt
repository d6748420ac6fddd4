/*
 * Checks that starting AdInitializer through App Startup leaves the splash loader without a
 * controller while the app is in the background. The loader gets an AdController as soon as the
 * foreground flag turns true.
 */
package com.vellafen.apiimpl.ad

import ad.splash.loader.SplashAdLoader
import androidx.startup.AppInitializer
import app.ad.binding.AdController
import app.lifecycle3.AppState
import host.Host
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdInitializerTest {

    @Test
    fun theAdStartWaitsForTheForegroundThenHandsTheLoaderItsController() {
        val app = Host.application()
        // Cleared first, so the null check below reflects this start only.
        SplashAdLoader.getInstance().value = null
        AppState.getInstance().isForeground.value = false
        AppInitializer.getInstance(app).initializeComponent(AdInitializer::class.java)
        assertNull(SplashAdLoader.getInstance().value)

        // Set without idling the looper, and the handoff has already happened by the next line.
        AppState.getInstance().isForeground.value = true
        assertTrue(SplashAdLoader.getInstance().value is AdController)
    }
}
