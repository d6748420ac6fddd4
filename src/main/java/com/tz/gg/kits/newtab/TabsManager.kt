/*
 * Builds the tabs of a TabsView from its items and keeps their badges in step with local
 * broadcasts. populateTabs creates any missing fragments, drops items that still lack one, hands
 * the rest to a lazily built BadgePagerAdapter on the view pager, then gives each tab a badge view
 * and its item's tag. As a lifecycle observer, it registers badgeReceiver on ON_CREATE and
 * unregisters it on ON_DESTROY. The receiver looks up a tab by type in adapter.items and sets
 * either a count or a flag badge on its custom view.
 */
package com.tz.gg.kits.newtab

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.util.log.Logger
import app.tabs.ui.host.TabHelper
import app.tabs.ui.host.TabsView
import app.badge.registry.BadgeListener
import app.badge.registry.BadgeRegistry
import app.tabs.badge.pager.BadgePagerAdapter
import app.text.builder.bytes.ByteArrayTextReaderC
import app.text.codec.bytes.decode.TextDecoder
import app.common.base.ItemViewHolder
import com.google.android.material.tabs.TabLayout
import oO00OO00.o0O00o.ooOo0Oo_2

class TabsManager(
    val activity: ItemViewHolder,
    val tabView: TabsView
) : LifecycleObserver {

    /**
     * Built on first read of adapter, so the fragment manager is only touched once tabs are
     * populated or a broadcast or selection needs the items.
     */
    val adapterLazy = lazy { BadgePagerAdapter(activity.supportFragmentManager) }

    fun populateTabs() {
        Logger.log(TextDecoder.decode(byteArrayOf(), 148), TextDecoder.decode(byteArrayOf(), 114))
        val items = tabView.getItems()
        // A null or empty item list logs an error and returns before the pager or tab layout is
        // touched.
        if (items.isNullOrEmpty()) {
            Logger.logger.error(TextDecoder.decode(byteArrayOf(), 183) + " " + TextDecoder.decode(byteArrayOf(), 36))
            return
        }
        Logger.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 108), TextDecoder.decode(byteArrayOf(), 235))
        items.forEach {
            // Items that already hold a fragment are skipped, so calling populateTabs again does
            // not recreate their fragments.
            if (it.fragment != null) {
                return@forEach
            }
            try {
                // A direct fragment wins over the provider. Any Throwable is printed and
                // swallowed, leaving fragment null so the item is dropped by the filter below.
                it.fragment = it.getFragment() ?: it.getFragmentProvider()?.create()
            } catch (ignored: Throwable) {
                ignored.printStackTrace()
            }
        }

        Logger.log(
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 1),
            TextDecoder.decode(byteArrayOf(), 24)
        )

        // Keep only the items whose fragment could be created
        val filterList = items.toMutableList().apply {
            // removeAll runs on a copy, so the list returned by getItems keeps every item.
            this.removeAll { it.fragment == null }
        }
        Logger.log(
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 192),
            TextDecoder.decode(byteArrayOf(), 33) + filterList.size
        )
        // The adapter is attached only once; later calls just push the new list through update.
        if (tabView.getViewPager().adapter == null) {
            tabView.getViewPager().adapter = adapter
        }
        adapter.update(filterList)
        Logger.log(
            TextDecoder.decode(byteArrayOf(), 24),
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 78) + tabView.getTabLayout().tabCount
        )
        tabView.getTabLayout().run {
            // Tab i is paired with adapter.items[i], so the layout is expected to hold one tab per
            // filtered item in the same order.
            for (i in 0 until this.tabCount) {
                val tab = this.getTabAt(i) ?: continue
                val item = adapter.items[i]
                // The registry builds the tab's badge view from the activity, tab and item; the
                // result is cast to View to become the custom view.
                val view = BadgeRegistry.registryLazy.value.lazyHolder.value.apply(activity, tab, item) as View
                val logTag = ooOo0Oo_2.ooOooO0O(byteArrayOf(), 76)
                val builder = StringBuilder()
                ByteArrayTextReaderC.appendDecoded(byteArrayOf(), 249, builder, i)
                Logger.log(
                    logTag,
                    builder.append(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 160)).append(item.tag).toString()
                )
                tab.setTag(item.tag)
                tab.customView = view
                tab.position
            }
        }
        // Refreshed only after every tab has its tag and custom view.
        tabView.refresh()
        Logger.log(TextDecoder.decode(byteArrayOf(), 114), ooOo0Oo_2.ooOooO0O(byteArrayOf(), 90))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Logger.log(TextDecoder.decode(byteArrayOf(), 60), TextDecoder.decode(byteArrayOf(), 207))
        val intentFilter = IntentFilter()
        intentFilter.addAction(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 43))
        // Registration is with the in-process LocalBroadcastManager, so only local broadcasts of
        // this action reach badgeReceiver.
        LocalBroadcastManager.getInstance(activity).registerReceiver(badgeReceiver, intentFilter)
    }
    
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Logger.log(TextDecoder.decode(byteArrayOf(), 69), ooOo0Oo_2.ooOooO0O(byteArrayOf(), 4))
        // Pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(badgeReceiver)
    }

    val adapter get() = adapterLazy.value

    val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.run {
                    // The selected tab's position indexes adapter.items directly, matching the
                    // pairing made in populateTabs.
                    val item = adapter.items[this.position]
                    tabView.setItem(this.position, item)
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
    
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
    }

    val badgeReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                // A null intent is ignored.
                intent ?: return
                val action = intent.action
                Logger.log(
                    ooOo0Oo_2.ooOooO0O(byteArrayOf(), 32),
                    TextDecoder.decode(byteArrayOf(), 162) + action
                )
                when(action) {
                    TextDecoder.decode(byteArrayOf(), 114) -> {
                        // Missing extras default to -1 for type and count and false for the flag.
                        val type = intent.getIntExtra(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 196), -1)
                        val booleanExtra = intent.getBooleanExtra(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 217), false)
                        val intExtra = intent.getIntExtra(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 231), -1)
                        Logger.log(
                            TextDecoder.decode(byteArrayOf(), 57),
                            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 177) + booleanExtra + TextDecoder.decode(byteArrayOf(), 41) + intExtra
                        )
                        // A positive count wins: count 3 gives setBadge(3). A count of 0 or a
                        // missing one (-1) falls back to the flag, so setBadge(true) or
                        // setBadge(false).
                        if (intExtra > 0) {
                            val tab = TabHelper.getTabForType(tabView.getTabLayout(), adapter.items, type)
                            // No tab for the type logs it and returns, leaving all badges
                            // unchanged.
                            if (tab == null) {
                                Logger.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 193), ooOo0Oo_2.ooOooO0O(byteArrayOf(), 45) + type)
                                return
                            }
                            // If the custom view is not a BadgeListener the safe cast yields null
                            // and no badge is set.
                            val view = tab.customView as? BadgeListener
                            view?.setBadge(intExtra)
                        } else {
                            val tab = TabHelper.getTabForType(tabView.getTabLayout(), adapter.items, type)
                            if (tab == null) {
                                Logger.log(TextDecoder.decode(byteArrayOf(), 84), ooOo0Oo_2.ooOooO0O(byteArrayOf(), 208) + type)
                                return
                            }
                            val view = tab.customView as? BadgeListener
                            view?.setBadge(booleanExtra)
                        }
                    }
                }
            }
        }

    companion object {
        /**
         * Runs once, when the companion object is initialized.
         */
        init {
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 99)
        }
    }
}
