package app.chat.presenter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ad.net.model.AppConfig
import app.web.bridge.RouteLauncher
import app.web.bridge.RouteLauncher.RouteRequest
import app.cpu.ad.impl.ClickDispatcher
import app.lib.inject.internal.check.BuilderChecks
import app.ui.common.base.page.fragment.FeedbackCoroutine
import app.util.android.ext.context.lifecycle.track
import oo0OO00o.ooO0o0Oo.ooO0o0Oo.oOOOo0Oo.ooOO0Oo0_2
import oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOoO0.o0oOoO0.o0oOooOO.o0oOooOO

class PageAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val items: List<TabInfo>, private val fragment: FeedbackCoroutine,
    private val options: AppConfig, private val enabled: Boolean,
) : FragmentStateAdapter(fm, lifecycle) {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): Fragment {
        val tabInfo = items[position]

        val launchConfig = LaunchConfig(
            fragment.context,
            tabInfo.channel,
            options,
            enabled
        )

        val config = AdConfig(launchConfig)

        val source: ooOO0Oo0_2<PageInfo> = o0oOooOO(config)
        val requestInfo = source.oOOOo0Oo()

        return if (!requestInfo.pageUrl.isNullOrEmpty()) {
            RouteLauncher.resolveService(
                RouteRequest(requestInfo.pageUrl)
            )
        } else {
            val strategy =
                requestInfo.cacheStrategy
            val hasStrategy = strategy != null

            // Build the page's injector from the module pair matching cache mode and strategy
            val component: PageComponent = if (requestInfo.enableCache) {
                if (hasStrategy) {
                    val namedValue = NamedValue(
                        requestInfo.pageName,
                        requestInfo.context.track(),
                        strategy!!.generateCacheKey()
                    )
                    val module = CachedPageModule()
                    BuilderChecks.requireModule(namedValue, NamedValue::class.java)
                    CachedKeyedPageComponent(namedValue, module, null)
                } else {
                    val cacheRequest = CacheRequest(
                        requestInfo.pageName,
                        requestInfo.context.track()
                    )
                    val module = CachedPageModule()
                    BuilderChecks.requireModule(cacheRequest, CacheRequest::class.java)
                    CachedPageComponent(cacheRequest, module, null)
                }
            } else if (hasStrategy) {
                val namedValue = NamedValue(
                    requestInfo.pageName,
                    requestInfo.context.track(),
                    strategy!!.generateCacheKey()
                )
                val module = PageModule()
                BuilderChecks.requireModule(namedValue, NamedValue::class.java)
                KeyedPageComponent(namedValue, module, null)
            } else {
                val cacheRequest = CacheRequest(
                    requestInfo.pageName,
                    requestInfo.context.track()
                )
                val module = PageModule()
                BuilderChecks.requireModule(cacheRequest, CacheRequest::class.java)
                SimplePageComponent(cacheRequest, module, null)
            }

            val requestOptions: RequestOptions? =
                if (hasStrategy) {
                    ClickDispatcher(requestInfo.requestOptions)
                } else {
                    requestInfo.requestOptions
                }

            ListFragment().apply {
                component.inject(this)
                if (requestOptions != null) {
                    delegate = requestOptions
                }
            }
        }
    }
}
