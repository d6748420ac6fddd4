/*
 * Wires ads into startup: the application reports each activity's lifecycle to a shared tracker,
 * the splash loader gets a new controller, and the ad manager gets a shared log listener.
 */
package com.vellafen.apiimpl.ad

import app.cache.AppContext
import ad.splash.loader.SplashAdLoader
import app.ad.binding.ActivityTracker
import app.ad.binding.AdController
import app.init.ConditionalInitializer
import ad.logging.AdLogListener
import com.vimedia.ad.common.ADManager

class AdInitializer : ConditionalInitializer() {
    override fun init() {
        AppContext.application
            .registerActivityLifecycleCallbacks(ActivityTracker.instance)
        SplashAdLoader.getInstance()
            .value = AdController()
        ADManager.getInstance().setADListener(AdLogListener.instanceHolder.value)
    }
}
