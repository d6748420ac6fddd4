/*
 * Rx consumer that rebuilds a HomeTabsFragment's TabLayout from a loaded tab list, keeping only
 * active tabs and showing each as a scaled text view. The filtered list is then stored,
 * TabSetupTask is posted to the root view and the error state is hidden.
 */
package app.chat.presenter

import androidx.core.content.ContextCompat
import app.cache.store.AppConfig
import app.chat.presenter.databinding.HomeTabsBinding
import com.google.android.material.tabs.TabLayout
import com.tz.gg.kits.textscale.TextScaleTextView
import io.reactivex.rxjava3.functions.Consumer
import net.gandroidkuj.ujbctseasy.R

// 在内容页更新频道列表
class TabsUpdater<T>(private val host: HomeTabsFragment) : Consumer<List<TabInfo>> {

    override fun accept(tabs: List<TabInfo>) {
        host.run {
            val prefs = AppConfig.prefs
            // 还原加密字符串
            val bs = ByteArray(20)
            var i1 = 19
            while (i1 >= 1) {
                val i = i1 - 1
                bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
                i1 = i
            }
            bs[0] = (65 xor bs[0].toInt()).toByte()
            prefs.info(String(bs, Charsets.UTF_8) + ' ' + tabs.size)
            val tabLayout: TabLayout = (binding as HomeTabsBinding).tabLayout
            // Old tabs are removed first so repeated loads replace the tabs rather than append to
            // them.
            tabLayout.removeAllTabs()
            // The filtered list is also saved below, so tab positions match the stored entries.
            val activeTabs = tabs.filter(TabInfo::isActive)
            for (info in activeTabs) {
                val tab = tabLayout.newTab()
                val context = requireContext()
                val name = info.name
                val view = TextScaleTextView(context)
                // 按缩放比例设置 18sp 字号
                val scaler = view.scaler
                scaler.baseTextSize = 18.0f
                scaler.textSizeUnit = 1
                // Unit 1 is TypedValue.COMPLEX_UNIT_SP, so a scaleFactor of 1.2 gives 21.6sp.
                scaler.textView.setTextSize(1, scaler.scaleFactor * 18.0f)
                view.text = name
                view.setTextColor(ContextCompat.getColorStateList(context, R.color.s13))
                tab.setCustomView(view)
                tabLayout.addTab(tab)
            }
            tabList = activeTabs
            pendingPages.getAndSet(activeTabs)
            // Posted so TabSetupTask runs on a later UI-thread pass, after the new tabs exist.
            binding.root.post(TabSetupTask(this))
            showError(false, null)
        }
    }
}
