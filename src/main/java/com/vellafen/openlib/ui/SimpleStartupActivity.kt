package com.vellafen.openlib.ui

import android.os.Bundle
import core.framework.ui.base.page.host.PageHostActivity
import ad.splash.loader.RequestBuilder
import androidx.lifecycle.lifecycleScope
import app.account.session.LongObserver
import app.account.session.PermissionRequester
import app.account.session.ReadyObserver
import app.account.session.SessionManager
import app.account.session.initSdk
import app.ad.net.SessionManager as OnlineConfig
import kotlinx.coroutines.launch
import app.media.model.ValueConsumer
import app.startup.callback.SplashFragment
import app.version.provider.VersionDelegate
import app.version.provider.VersionProvider

/**
 * The start screen: sets up its window and content ([oOOo000O]); on the first start of a version shows the consent
 * dialog (the version gate, [VersionDelegate]) and, once accepted, asks for its permissions; waits for the ad SDK's start;
 * then shows the splash-ad dialog and, once the dialog
 * gives its result (the ad closed, failed or was clicked, or no ad came in time), goes on ([ooO0oOo]) and finishes.
 */
abstract class SimpleStartupActivity : PageHostActivity() {

    /** Sets up the window and the content. */
    open fun oOOo000O() {}

    /** The permissions that the start asks for. */
    open fun oOoOoOOo(): Array<String>? = null

    /** Goes on to the next screen. */
    abstract fun ooO0oOo(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oOOo000O()
        if (VersionDelegate.isReleased()) {
            askPermissions()
        } else {
            PermissionRequester.showPermissionFragment(this, ValueConsumer { askPermissions() })
        }
    }

    /** Asks for the start's permissions ([oOoOoOOo]), then waits for the ad SDK, whatever the answer. */
    private fun askPermissions() {
        // consent held: the app is on, which switches on the out-of-app launcher (AppInitializer's state listener)
        VersionProvider.getInstance().stateListener?.onStateChanged(true)
        PermissionRequester.requestPermissions(this, oOoOoOOo() ?: emptyArray(), ValueConsumer {}, ValueConsumer { awaitSdk() })
    }

    /**
     * Waits for the ad SDK's start ([SessionManager]): the ad config and the online config's update, or its time limit;
     * then shows the splash ad.
     */
    private fun awaitSdk() {
        val session = SessionManager.sessionLazy.value
        session.logoutCallback = ValueConsumer { showSplash() }
        RequestBuilder.getInstance().requestQueue.observe(this, ReadyObserver(session))
        OnlineConfig.lastUpdated.observe(this, LongObserver(session))
        session.subscription = lifecycleScope.launch { session.initSdk() }
    }

    private fun showSplash() {
        val splash = SplashFragment()
        splash.getObserver().listener = ValueConsumer {
            ooO0oOo()
            finish()
        }
        splash.show(supportFragmentManager, null)
    }
}
