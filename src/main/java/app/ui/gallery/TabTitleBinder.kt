/*
 * Sets each tab's text to the title at the same index, so titles needs an entry for every tab
 * position.
 */
package app.ui.gallery

import com.google.android.material.tabs.TabLayoutMediator as TabMediator
import com.google.android.material.tabs.TabLayout

class TabTitleBinder(
val titles: List<String?>
) : TabMediator.TabConfigurationStrategy {

override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    tab.setText(titles[position])
}
}
