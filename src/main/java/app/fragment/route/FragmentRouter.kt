package app.fragment.route

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.ad.net.model.SdkConfig
import core.data.common.feed.FeedConfig
import core.framework.ui.base.page.host.PageHostActivity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer

/** A short-video tab's page on its [host]: the content plug-in's feed config from the tab's settings (none without an app id). */
class FragmentRouter(activity: PageHostActivity, val tabConfig: SdkConfig.SdkInfo) {
    val host = Host(activity)

    val config: FeedConfig? =
        if (tabConfig.sdkAppid.isEmpty()) null else FeedConfig(tabConfig.sdkType, tabConfig.sdkAppid, tabConfig.sdkCode)

    class Host(val activity: PageHostActivity) {
        /** Ends a stream when the page is destroyed. */
        fun <T : Any> lifecycleTransformer(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
            upstream.takeUntil(Observable.create<Unit> { emitter ->
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) emitter.onNext(Unit)
                }
                activity.lifecycle.addObserver(observer)
                emitter.setCancellable { activity.lifecycle.removeObserver(observer) }
            })
        }
    }
}
