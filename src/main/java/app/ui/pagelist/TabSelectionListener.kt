/*
 * Keeps a MagicCameraFragment in step with its TabLayout. On selection it stores the tab position
 * as the fragment's pendingIndex, logs it, reports an event carrying the tab text, and styles the
 * tab as selected. On unselection it restyles the tab as unselected, and reselection does nothing.
 */
package app.ui.pagelist

import app.cache.mapping.EventDispatcher
import app.common.text.codec.impl.PopupConfig
import app.camera.media.LogHelper
import app.ui.storage.EventTracker
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment
import support.strings.StringDecoder

/**
 * TabLayout 监听器
 */
class TabSelectionListener(private val fragment: MagicCameraFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) = with(fragment) { tab.styleTab(false) }
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Throws a NullPointerException if the tab is null, and the lines below rely on tab being
        // non-null from here on.
        fragment.pendingIndex = tab?.position!!
        LogHelper.logger.log(
            StringDecoder.decode(byteArrayOf(), 99) + fragment.pendingIndex +
                StringDecoder.decode(byteArrayOf(), 77) + tab.text
        )
        EventTracker.logAdShown()
        EventDispatcher.dispatchEvent(
            PopupConfig.decode(byteArrayOf(), 37),
            mapOf(StringDecoder.decode(byteArrayOf(), 138) to tab.text.toString())
        )
        with(fragment) { tab.styleTab(true) }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
