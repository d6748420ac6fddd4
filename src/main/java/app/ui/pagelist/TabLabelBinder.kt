/*
 * Gives each tab from TabLayoutMediator a custom view inflated from a layout. The title at the
 * tab's position is shown in its text view and also set as the tab's content description.
 */
package app.ui.pagelist

import android.annotation.SuppressLint
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment
import net.gandroidkuj.ujbctseasy.R

/**
 * TabLayout 的文本配置
 */
class TabLabelBinder(private val fragment: MagicCameraFragment, private val titles: List<String?>) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // A null root returns the inflated view unattached, and setCustomView then hands it to the
        // tab.
        @SuppressLint("InflateParams") val view = fragment.layoutInflater.inflate(R.layout.hub, null)
        val textView = view.findViewById<TextView>(com.qq.e.R.id.text)
        // The text view is kept as the view's tag, so it is reachable without another
        // findViewById.
        view.tag = textView
        textView.text = titles[position]
        tab.setCustomView(view)
        tab.setContentDescription(titles[position])
    }
}
