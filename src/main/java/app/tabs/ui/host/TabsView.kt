/*
 * Contract for a tab host that exposes its items, pager and tab layout, and lets callers replace
 * an item and refresh.
 */
package app.tabs.ui.host

import androidx.viewpager.widget.ViewPager
import app.tabs.ui.host.item.TabItem
import com.google.android.material.tabs.TabLayout

interface TabsView {
    fun getItems(): List<TabItem>?
    fun setItem(position: Int, item: TabItem?)
    fun refresh()
    fun getViewPager(): ViewPager
    fun getTabLayout(): TabLayout
}
