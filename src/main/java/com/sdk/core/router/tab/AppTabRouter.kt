package com.sdk.core.router.tab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ad.net.SessionManager
import app.ad.net.model.EntrySummary
import app.ad.net.model.SdkConfig
import app.ad.sdk.core.net.model.BindingConfig
import app.chat.presenter.HomeTabsFragment
import com.sdk.core.common.AccessGuard
import io.reactivex.rxjava3.core.Observable

/**
 * An app tab's page: the online config's message feed settings name it, and the message feed's channel tabs show it.
 * A plug-in's page needs the plug-in host, which the app doesn't have.
 */
class AppTabRouter(
    val tabConfig: SdkConfig.SdkInfo?,
    val adHost: FragmentActivity,
    val preload: Boolean,
    val reload: Boolean,
) {
    fun findAppConfig(): BindingConfig? = SessionManager.state.msgCfg

    fun loadFragment(config: BindingConfig, preload: Boolean): Observable<Fragment> = Observable.fromCallable {
        AccessGuard.recordOpen()
        HomeTabsFragment()
    }

    class PluginLoader(val host: FragmentActivity, val entry: EntrySummary, val preload: Boolean) {
        fun load(): Observable<Fragment> = Observable.error(IllegalStateException(entry.toString()))
    }
}
