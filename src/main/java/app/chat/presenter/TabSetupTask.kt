package app.chat.presenter

import app.base.util.text.codec.StringCodec
import app.cache.mapping.EventDispatcher
import common.bundle.BundleBuilder
import common.text.StringDecoder
import support.base.core.functions.ValueConsumer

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
    ) : ValueConsumer {
        override fun accept(value: Any?) {
            val index = value as Int? ?: return
            adapter?.let { adapter ->
                val tabInfo = adapter.tabs[index]
                EventDispatcher.dispatch(StringDecoder.decode(byteArrayOf(), 183), BundleBuilder.build(
                    StringDecoder.decode(byteArrayOf(), 212) to tabInfo.channel,
                    StringCodec.decode(byteArrayOf(), 118) to tabInfo.name
                ))
            }
        }

    }
}
