/*
 * Turns a tab key into a loaded page fragment, wrapped in a Resource whose code is 0 on success
 * and 1 on failure. loadData runs loadDataSync inside the view model's launch and passes the
 * result to a consumer. loadDataSync finds the tab config, picks one of two branches by its type
 * and builds an Observable<Fragment>; every check that fails becomes an error Observable instead
 * of a thrown exception. The first emitted fragment is then awaited, and errors raised there are
 * caught and turned into a code-1 Resource. The class keeps no state of its own between calls.
 */
package app.tabcontainer.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ui.base2.BaseViewModel
import base.text.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter
import app.media.model.Resource
import app.media.model.ValueConsumer
import core.framework.ui.base.page.host.PageHostActivity
import core.base.app.common.runtime.application.baseAppComponent
import com.base.lib.app.util.log.Logger
import com.base.lib.text.limit.GuardTexts
import com.guard.text.codec.impl.TextDecoder
import com.sdk.core.common.AccessGuard
import app.ad.sdk.core.net.model.BindingConfig as AppConfig
import app.ad.net.model.EntrySummary
import app.ad.net.model.SdkConfig
import app.cache.mapping.AppConfig as ModeState
import app.tabs.ui.host.TabHelper
import com.sdk.core.router.tab.AppTabRouter
import app.fragment.route.FragmentRouter
import com.sdk.core.router.tab.FragmentUnwrapper
import com.sdk.core.router.tab.VideoFragmentMapper
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.awaitFirstOrNull

/**
 * Holds no fields, so each load is independent and concurrent loads for different keys do not
 * interact.
 */
class TabContainerViewModel : BaseViewModel() {

    /** Loads the page of the tab under [key] and hands the result to [consumer] on the main thread. */
    fun loadData(activity: FragmentActivity, key: String, consumer: ValueConsumer<Resource<Fragment>>) {
        // Whatever loadDataSync returns, success or code 1, is handed to the consumer as is.
        launch { consumer.accept(loadDataSync(activity, key)) }
    }

    /**
     * Suspends until the chosen fragment source emits its first item, completes empty or fails,
     * and maps those three outcomes to a Resource.
     */
    suspend fun loadDataSync(activity: FragmentActivity, key: String): Resource<Fragment> {
        // An unknown key ends the call at once with code 1; no router or Observable is created.
        val tabConfig: SdkConfig.SdkInfo =
            TabHelper.findTabByKey(key) ?: return Resource(1, TextDecoder.decode(byteArrayOf(), 123))
        // Builds the fragment source that matches the tab's type
        val fragmentSource: Observable<Fragment> = when (tabConfig.type) {
            StringDecoder.decode(byteArrayOf(), 79) -> {
                // This branch works only when the activity is a PageHostActivity; any other
                // activity falls through to the error at the else branch.
                if (activity is PageHostActivity) run {
                    val router = FragmentRouter(activity, tabConfig)
                    val config = router.config
                    // A router that yields no config is reported as a NullPointerException error
                    // rather than crashing here.
                    if (config == null) {
                        Logger.e(TextDecoder.decode(byteArrayOf(), 155))
                        // Decodes the inline message bytes
                        val bytes = byteArrayOf()
                        for (i in 29 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 124).toByte()
                        return@run Observable.error(NullPointerException(String(bytes, Charsets.UTF_8)))
                    }
                    // Only one config type is accepted; any other is logged together with the
                    // actual type before failing.
                    if (config.type != TextDecoder.decode(byteArrayOf(), 26)) {
                        Logger.e(StringDecoder.decode(byteArrayOf(), 152) + config.type)
                        // Decodes the inline message bytes
                        val bytes = byteArrayOf()
                        for (i in 29 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 124).toByte()
                        return@run Observable.error(IllegalStateException(String(bytes, Charsets.UTF_8)))
                    }
                    // The three guards run in a fixed order: blocked, then over quota, then
                    // cooldown. The first that matches reports with code 4 and stops the branch.
                    // All three fail with the same blockedMessage text, while the log line carries
                    // the specific reason.
                    if (AccessGuard.isBlockedBy(baseAppComponent.limitConfig())) {
                        AccessGuard.reportBlockedBy(4)
                        Logger.e(StringDecoder.decode(byteArrayOf(), 248) + GuardTexts.blockedReason())
                        return@run Observable.error(IllegalStateException(GuardTexts.blockedMessage()))
                    }
                    if (AccessGuard.isOverQuota()) {
                        AccessGuard.reportOverQuota(4)
                        Logger.e(TextDecoder.decode(byteArrayOf(), 217) + GuardTexts.quotaReason())
                        return@run Observable.error(IllegalStateException(GuardTexts.blockedMessage()))
                    }
                    if (AccessGuard.isInCooldown()) {
                        AccessGuard.reportCooldown(4)
                        Logger.e(StringDecoder.decode(byteArrayOf(), 2) + GuardTexts.cooldownReason())
                        return@run Observable.error(IllegalStateException(GuardTexts.blockedMessage()))
                    }
                    // The service is looked up through ARouter by path; the safe cast turns a
                    // missing service or one of another type into null.
                    val video = ARouter.getInstance()
                        .build(TextDecoder.decode(byteArrayOf(), 53))
                        .navigation() as? KuaiShouVideo
                    if (video == null) {
                        return@run Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 37)))
                    }
                    // The config is emitted once. lifecycleTransformer ties the stream to the
                    // router host's lifecycle, VideoFragmentMapper builds the page from the config
                    // and the video service, and FragmentUnwrapper converts that into the Fragment
                    // that is awaited.
                    Observable.just(config)
                        .compose(router.host.lifecycleTransformer())
                        .map(VideoFragmentMapper(router, video))
                        .map(FragmentUnwrapper)
                } else {
                    Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 94)))
                }
            }
            TextDecoder.decode(byteArrayOf(), 109) -> run {
                // Restricted mode rejects this branch before any router is built.
                if (ModeState.isRestrictedMode()) {
                    return@run Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 134)))
                }
                val router = AppTabRouter(tabConfig, activity, true, false)
                val routerTab = router.tabConfig
                if (routerTab != null) {
                    // A null or empty tab type passes; only a non-empty type that differs from the
                    // expected value fails.
                    if (!routerTab.type.isNullOrEmpty() && routerTab.type != TextDecoder.decode(byteArrayOf(), 148)) {
                        Logger.e(TextDecoder.decode(byteArrayOf(), 97) + routerTab.type)
                        // Decodes the inline message bytes
                        val bytes = byteArrayOf()
                        for (i in 29 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 124).toByte()
                        return@run Observable.error(IllegalStateException(String(bytes, Charsets.UTF_8)))
                    }
                }
                // The same guard sequence as the other branch, but each report uses code 13.
                if (AccessGuard.isBlockedBy(baseAppComponent.limitConfig())) {
                    AccessGuard.reportBlockedBy(13)
                    Logger.e(TextDecoder.decode(byteArrayOf(), 20) + GuardTexts.blockedReason())
                    return@run Observable.error(IllegalStateException(GuardTexts.blockedMessage()))
                }
                if (AccessGuard.isOverQuota()) {
                    AccessGuard.reportOverQuota(13)
                    Logger.e(StringDecoder.decode(byteArrayOf(), 164) + GuardTexts.quotaReason())
                    return@run Observable.error(IllegalStateException(GuardTexts.blockedMessage()))
                }
                if (AccessGuard.isInCooldown()) {
                    AccessGuard.reportCooldown(13)
                    Logger.e(StringDecoder.decode(byteArrayOf(), 13) + GuardTexts.cooldownReason())
                    return@run Observable.error(IllegalStateException(GuardTexts.blockedMessage()))
                }
                // A config with a non-empty target takes priority. Plugins load through
                // PluginLoader with the config wrapped in an EntrySummary, and every other config
                // goes to loadFragment. The result is cast to Observable<Fragment> without a
                // check.
                val appConfig = router.findAppConfig()
                if (appConfig != null && !appConfig.target().isNullOrEmpty()) {
                    @Suppress("UNCHECKED_CAST")
                    return@run (if (appConfig.isPlugin()) {
                        AppTabRouter.PluginLoader(router.adHost, EntrySummary(appConfig), router.preload).load()
                    } else if (appConfig.isNative()) {
                        router.loadFragment(appConfig, router.preload)
                    } else {
                        router.loadFragment(appConfig, router.preload)
                    }) as Observable<Fragment>
                }
                // When no usable config exists, a tab that has a link or matches one specific type
                // is still loaded through a fresh AppConfig that only has its launch mode set.
                val fallbackTab = router.tabConfig
                if (fallbackTab != null &&
                    (!fallbackTab.link().isNullOrEmpty() ||
                        fallbackTab.type == StringDecoder.decode(byteArrayOf(), 48))
                ) {
                    Logger.w(TextDecoder.decode(byteArrayOf(), 190))
                    val fallback = AppConfig()
                    fallback.setLaunchMode(StringDecoder.decode(byteArrayOf(), 138))
                    return@run router.loadFragment(fallback, router.preload)
                }
                // Otherwise the branch fails, and the message includes the config's target, which
                // appears as "null" when there is no config.
                Observable.error(
                    IllegalStateException("${TextDecoder.decode(byteArrayOf(), 139)}${appConfig?.target()}]")
                )
            }
            else -> Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 155)))
        }
        // awaitFirstOrNull subscribes and takes only the first item. Error Observables from any
        // branch throw here and land in the catch, while a source that completes without items
        // yields null.
        return try {
            val fragment = fragmentSource.awaitFirstOrNull()
            if (fragment != null) {
                Resource(0, TextDecoder.decode(byteArrayOf(), 168), fragment)
            } else {
                Resource(1, TextDecoder.decode(byteArrayOf(), 81))
            }
        } catch (throwable: Throwable) {
            // Any failure, including a guard rejection, reaches the caller only as code 1 with a
            // fixed message; the cause is seen only in this stack trace.
            throwable.printStackTrace()
            Resource(1, StringDecoder.decode(byteArrayOf(), 168))
        }
    }

    companion object {
        /**
         * Runs once when the class is first initialised; the decoded value is discarded.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 50)
        }
    }
}
