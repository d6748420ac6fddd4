/*
 * Supplies one page per tab to a ViewPager2 pager. For each position, it builds a launch config
 * from the tab's channel and the host fragment's context, runs TabsLoader synchronously through an
 * Observable, and inspects the request it emits. A non-empty page URL is handed to RouteLauncher
 * to resolve a fragment. Otherwise, a ListFragment is created and injected by one of four
 * components, chosen by disk-cache mode and whether a cache strategy exists. The host fragment
 * must be attached whenever a page is built, because requireContext is called then.
 */
package app.chat.presenter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ad.sdk.core.net.model.BindingConfig as AppConfig
import app.web.bridge.RouteLauncher
import app.web.bridge.RouteLauncher.RouteRequest
import app.cpu.ad.impl.ClickDispatcher
import dagger.internal.Preconditions as BuilderChecks
import androidx.fragment.app.Fragment as FeedbackCoroutine
import app.util.android.ext.context.lifecycle.track
import io.reactivex.rxjava3.core.Observable

class PageAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    val tabs: List<TabInfo>, private val fragment: FeedbackCoroutine,
    private val options: AppConfig, private val enabled: Boolean,
) : FragmentStateAdapter(fm, lifecycle) {
    override fun getItemCount(): Int {
        return tabs.size
    }

    /**
     * The pager calls this as pages are needed, with positions from 0 until tabs.size to match
     * getItemCount.
     */
    override fun createFragment(position: Int): Fragment {
        val tabInfo = tabs[position]

        val launchConfig = LaunchConfig(
            fragment.requireContext(),
            tabInfo.channel,
            options,
            enabled
        )

        val config = TabsLoader<Any>(launchConfig)

        val source: Observable<CacheRequest> = Observable.create(config)
        // blockingFirst blocks the calling thread until TabsLoader emits its first request; if the
        // source errors or completes without emitting, an exception is thrown from here.
        val requestInfo = source.blockingFirst()

        // A non-empty URL takes precedence, so none of the component building below runs for that
        // tab.
        return if (!requestInfo.pageUrl.isNullOrEmpty()) {
            RouteLauncher.resolveService(
                RouteRequest(requestInfo.pageUrl)
            )
        } else {
            val strategy =
                requestInfo.cacheConfig
            // The flag is computed once, so each later strategy!! is only reached in branches
            // where strategy is non-null.
            val hasStrategy = strategy != null

            // Build the page's injector from the module pair matching cache mode and strategy
            val component: StateCallback = if (requestInfo.diskCacheEnabled) {
                // The disk-cache branches use the Constants module, while the others use
                // FeedConstants; only the strategy branches pass the strategy name, which gives
                // four combinations.
                if (hasStrategy) {
                    val namedValue = NamedValue(
                        requestInfo.pageName,
                        requestInfo.context.track(),
                        strategy!!.nameOrEmpty()
                    )
                    val module = Constants()
                    BuilderChecks.checkBuilderRequirement(namedValue, NamedValue::class.java)
                    PickerViewComponent(namedValue, module, null)
                } else {
                    val cacheRequest = NamedItem(
                        requestInfo.pageName,
                        requestInfo.context.track()
                    )
                    val module = Constants()
                    BuilderChecks.checkBuilderRequirement(cacheRequest, NamedItem::class.java)
                    CachedPageComponent(cacheRequest, module, null)
                }
            } else if (hasStrategy) {
                val namedValue = NamedValue(
                    requestInfo.pageName,
                    requestInfo.context.track(),
                    strategy!!.nameOrEmpty()
                )
                val module = FeedConstants()
                BuilderChecks.checkBuilderRequirement(namedValue, NamedValue::class.java)
                PickerComponent(namedValue, module, null)
            } else {
                val cacheRequest = NamedItem(
                    requestInfo.pageName,
                    requestInfo.context.track()
                )
                val module = FeedConstants()
                BuilderChecks.checkBuilderRequirement(cacheRequest, NamedItem::class.java)
                PickerSubComponent(cacheRequest, module, null)
            }

            // With a strategy, the request options are wrapped in ClickDispatcher; without one,
            // they are used as they are and may be null.
            val requestOptions: TabBinder? =
                if (hasStrategy) {
                    ClickDispatcher(requestInfo.requestOptions)
                } else {
                    requestInfo.requestOptions
                }

            ListFragment().apply {
                // The component injects into the new fragment before any delegate is set; null
                // options leave delegate unassigned.
                component.onStateChanged(this)
                if (requestOptions != null) {
                    delegate = requestOptions
                }
            }
        }
    }
}
