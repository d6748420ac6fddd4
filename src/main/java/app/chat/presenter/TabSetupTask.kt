/*
 * Wires a home tab fragment's view pager to its tab layout. It sets the adapter from
 * createAdapter, registers a TabPagerListener built from the tab layout and a TabSelectTracker for
 * that adapter, and lets tab selections drive the pager through ViewPagerTabListener. The adapter
 * is assigned before the callbacks, so the tracker reads the same adapter the pager shows.
 */
package app.chat.presenter

import app.base.util.text.codec.StringCodec
import app.cache.mapping.EventDispatcher
import support.collections.BundleBuilder
import common.text.StringDecoder
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer

/**
 * 初始化ViewPager和TabLayout
 */
class TabSetupTask(@JvmField val host: HomeTabsFragment) : Runnable {

    override fun run() {
        val adapter = host.createAdapter()
        host.binding.viewPager.adapter = adapter
        val tabLayout = host.binding.tabLayout
        host.binding.viewPager.registerOnPageChangeCallback(
            TabPagerListener(tabLayout, TabSelectTracker(adapter))
        )
        tabLayout.addOnTabSelectedListener(
            ViewPagerTabListener(host.binding.viewPager)
        )
    }

    class TabSelectTracker(
        @JvmField val adapter: PageAdapter?
    ) : ValueConsumer<Int> {
        override fun accept(value: Int) {
            val index = value as Int? ?: return
            adapter?.let { adapter ->
                val tabInfo = adapter.tabs[index]
                // Sends one event per selected page, carrying that tab's channel and name. With a
                // null adapter nothing is sent.
                EventDispatcher.dispatchEvent(StringDecoder.decode(byteArrayOf(), 183), BundleBuilder.mapOfPairs(
                    StringDecoder.decode(byteArrayOf(), 212) to tabInfo.channel,
                    StringCodec.decode(byteArrayOf(), 118) to tabInfo.name
                ))
            }
        }

    }
}
