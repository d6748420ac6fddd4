/*
 * Hosts the main screen, a tab bar bound to a view pager whose tab items come from the shared
 * award registry. initView registers five drawer item kinds in the registry, styles and wires the
 * tab layout, has the tabs manager populate it, and subscribes to settings changes and local
 * broadcasts. getItems turns the registry's config rows into tab items, and selectTab switches to
 * the first tab whose tag matches. inflateLayout must run before initView or the view getters,
 * because they all read the lateinit binding.
 */
package app.main2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.lib_common.utils.Source
import com.tz.gg.kits.kl.KHReceiver
import com.tz.gg.kits.newtab.TabsManager
import app.cache.mapping.AppConfig
import app.helper2.LogHelper
import app.common.base.ItemViewHolder
import app.common.lifecycle.SafeObserver
import app.core.contract.NullChecks
import app.game.award.registry.AwardRegistry
import app.main.databinding.ActivityMainBinding
import core.module.main.keepalive.prompt.receiver.listener.PromptResultHandler
import app.network.sync.NetworkUpdateScheduler
import app.strings.StringDecoder
import app.strings.codec.StringCodec
import app.tabs.ui.host.TabsChangeObserver
import app.tabs.ui.host.TabsView
import app.tabs.ui.host.item.TabItem
import app.tabs.ui.host.item.TabStyle
import app.ui.drawer.items.GroupDrawerItem
import app.ui.drawer.items.QuaternaryDrawerItem
import app.ui.drawer.items.PrimaryDrawerItem
import app.ui.drawer.items.SecondaryDrawerItem
import app.ui.drawer.items.TertiaryDrawerItem
import app.ui.flyanim.SourceManager
import app.cache.mapping.EventDispatcher
import net.gandroidkuj.ujbctseasy.R

@Route(path = "/app/main")
class MainActivity : ItemViewHolder() , TabsView, NullChecks {
    /**
     * Assigned only in inflateLayout; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * 创建tabs管理器
     */
    private val tabsManager: TabsManager by lazy { TabsManager(this, this) }

    /**
     * The tab source is set before the null check, so even a null item marks it as TAB. A non-null
     * item is looked up by type, and register() runs only if the registry knows that type.
     */
    override fun setItem(i: Int, item: TabItem?) {
        SourceManager.setSource(Source.TAB)
        if (item == null) {
            return
        }
        val registry = AwardRegistry.instance
        val registeredItem = registry.findItem(item.getType())
        registeredItem?.register()
    }

    /**
     * Returns null, not an empty list, when the config has not loaded or has no rows, and logs an
     * error either way.
     */
    override fun getItems(): MutableList<TabItem>? {
        val registry = AwardRegistry.instance
        val config = registry.config.value

        if (config == null) {
            LogHelper.logError(StringDecoder.decode(byteArrayOf(), 166), StringDecoder.decode(byteArrayOf(), 55))
            return null
        }

        val rows = config.items
        if (rows.isNullOrEmpty()) {
            LogHelper.logError(StringDecoder.decode(byteArrayOf(), 114), StringDecoder.decode(byteArrayOf(), 67))
            return null
        }

        val result = ArrayList<TabItem>()
        for (row in rows) {
            // With the flag on, rows whose amount is exactly 1 are dropped. For example, amounts
            // 1, 2 and 1 leave only the amount-2 row. Rows whose type the registry does not know
            // are skipped next.
            if (row.amount == 1 && AppConfig.isEnabledFlag) continue
            val registeredItem = registry.findItem(row.type) ?: continue
            // The row name wins and the item key is the fallback. The tag is written onto the
            // shared registry instance, so later lookups of that type see this label.
            val label = row.name ?: registeredItem.getKey()
            registeredItem.tag = label
            result.add(registeredItem)
        }
        return result
    }

    /**
     * Maps each known local broadcast action to a tab tag and selects that tab. Null intents, null
     * actions and unlisted actions do nothing.
     */
    private val actionReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (null != intent) {
                val action = intent.action
                action?.let {
                    when (action) {
                        StringCodec.decode(byteArrayOf(), 80) -> {
                            selectTab(this@MainActivity,StringCodec.decode(byteArrayOf(), 67))
                        }
                        StringDecoder.decode(byteArrayOf(), 3) -> {
                            selectTab(this@MainActivity,StringCodec.decode(byteArrayOf(), 95))
                        }
                        StringCodec.decode(byteArrayOf(), 129) -> {
                            selectTab(this@MainActivity,StringDecoder.decode(byteArrayOf(), 239))
                        }
                        StringDecoder.decode(byteArrayOf(), 13) -> {
                            selectTab(this@MainActivity,StringDecoder.decode(byteArrayOf(), 127))
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    override fun refresh() {
    }

    /**
     * Order matters here. Items are registered before populateTabs so that type lookups in
     * getItems can find them, and the style is set before the tabs are built.
     */
    override fun initView() {
        /* 注册各类 Tab 项 */
        val register = AwardRegistry.instance
        register.register(QuaternaryDrawerItem())
        register.register(PrimaryDrawerItem())
        register.register(GroupDrawerItem())
        register.register(SecondaryDrawerItem())
        register.register(TertiaryDrawerItem())

        EventDispatcher.log(StringCodec.decode(byteArrayOf(), 235))

        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 134))

        /* 1.状态栏 */
        window.let {
            it.statusBarColor = Color.TRANSPARENT
            it.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                it.attributes = it.attributes.apply {
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }
        // This assigns the flags instead of OR-ing them, so after this line only the light status
        // bar and fullscreen layout flags are set.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN


        val style = TabStyle
        // 更改配置
        style.tabTextColor = R.color.cw5
        style.tabTextSize = 12f
        // 显示数据
        tabsManager.tabView.getTabLayout().addOnTabSelectedListener(tabsManager.tabSelectedListener)
        tabsManager.tabView.getTabLayout().setupWithViewPager(tabsManager.tabView.getViewPager())
        // Builds the tabs after the listener and the pager link are in place, so the pages added
        // here are tied to the tab layout.
        tabsManager.populateTabs()

        // 刷新首页设置变更
        AppConfig.getSettingsStore()
            .observe(tabsManager.activity, SafeObserver(TabsChangeObserver(tabsManager)))
        // The tabs manager receives the activity's lifecycle events from here on.
        tabsManager.activity.lifecycle.addObserver(tabsManager)

        KHReceiver(PromptResultHandler(this)).register(this)

        val intentFilter = IntentFilter()
        intentFilter.addAction(StringDecoder.decode(byteArrayOf(), 121))
        intentFilter.addAction(StringDecoder.decode(byteArrayOf(), 57))
        intentFilter.addAction(StringCodec.decode(byteArrayOf(), 153))
        intentFilter.addAction(StringCodec.decode(byteArrayOf(), 204))
        intentFilter.addAction(StringCodec.decode(byteArrayOf(), 60))
        // Registered on the local broadcast manager, so only broadcasts sent in-process reach it.
        // It is removed in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            actionReceiver,
            intentFilter
        )
        /* 预加载页面数 */
        binding.viewPager.offscreenPageLimit = 5

        NetworkUpdateScheduler.enqueueUpdate(2L)

        /* 选择首页 */
        tabsManager.tabView.getTabLayout().getTabAt(0)?.select()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(actionReceiver)
    }

    override fun inflateLayout(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this,R.layout.eue)
    }

    override fun getViewPager(): ViewPager = binding.viewPager
    override fun getTabLayout(): TabLayout = binding.tabLayout
    companion object {
        // 类加载时预先调用解码
        init {
            StringDecoder.decode(byteArrayOf(), 38)
            StringCodec.decode(byteArrayOf(), 168)
            StringCodec.decode(byteArrayOf(), 112)
            StringCodec.decode(byteArrayOf(), 189)
            StringCodec.decode(byteArrayOf(), 135)
            StringDecoder.decode(byteArrayOf(), 38)
            StringCodec.decode(byteArrayOf(), 235)
        }

        /**
         * Scans the tabs in order and selects the first one whose tag equals the argument. A null
         * tag matches a tab with a null tag, and when nothing matches the selection stays as it
         * was.
         */
        @JvmStatic
        fun selectTab(activity: MainActivity,tag: String?) {

            var first: TabLayout.Tab? = null

            // 选择 tag 匹配的 Tab
            for (index in 0 until activity.binding.tabLayout.tabCount) {
                val tab = activity.binding.tabLayout.getTabAt(index) ?: continue

                if (tag == tab.tag) {
                    first = tab
                    break
                }
            }
            first?.select()
        }
    }

}
