package app.ui.gallery

import app.widget.tabs.viewpager.mediator.TabMediator
import com.google.android.material.tabs.TabLayout

class TabTitleBinder(
val titles: List<String?>
) : TabMediator.TabConfigurationStrategy {

override fun configureTab(tab: TabLayout.Tab, position: Int) {
    tab.setText(titles[position])
}
}
