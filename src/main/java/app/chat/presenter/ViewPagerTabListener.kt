/*
 * Keeps a ViewPager2 in step with a TabLayout by moving the pager to the position of the selected
 * tab.
 */
package app.chat.presenter

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

class ViewPagerTabListener(var viewPager: ViewPager2) : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}
    /**
     * A null tab is ignored, and unselect and reselect events do nothing.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let { viewPager.setCurrentItem(it.position) }
    }
}
