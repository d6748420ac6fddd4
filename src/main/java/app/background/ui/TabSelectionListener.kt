/*
 * Tab listener that, on selection, logs the tab's text and position, calls EventTracker.logAdShown
 * and dispatches one event whose single parameter is the position as a string; unselect and
 * reselect do nothing.
 */
package app.background.ui

import app.cache.mapping.EventDispatcher
import app.camera.media.LogHelper
import app.ui.storage.EventTracker
import com.google.android.material.tabs.TabLayout
import com.strings.PopupConfig
import oO00OO00.o0O00o.ooOo0Oo_2

class TabSelectionListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        LogHelper.logger.log(
            PopupConfig.ByteStringCodec.StringDecoder.decode(byteArrayOf(), 137) + tab?.text + ooOo0Oo_2.ooOooO0O(byteArrayOf(), 53) + tab?.position
        )
        EventTracker.logAdShown()
        // With a null tab the log line and logAdShown above still run; only the event dispatch is
        // skipped.
        tab?.let {
            EventDispatcher.dispatchEvent(
                ooOo0Oo_2.ooOooO0O(byteArrayOf(), 76),
                mapOf(
                    Pair(
                        PopupConfig.ByteStringCodec.StringDecoder.decode(byteArrayOf(), 172),
                        "${it.position}"
                    )
                )
            )
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

}
