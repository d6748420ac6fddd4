package app.background.ui

import app.cache.mapping.EventDispatcher
import app.camera.media.LogHelper
import app.ui.storage.EventTracker
import com.google.android.material.tabs.TabLayout
import com.strings.PopupConfig
import oO00OO00.o0O00o.ooOo0Oo_2
import previewThread.core.common.util.CoroutineUtils

class TabSelectionListener : TabLayout.o0oOooOO {

    override fun oOOOo0Oo(tab: TabLayout.Tab?) {
        LogHelper.logger.log(
            PopupConfig.ByteStringCodec.StringDecoder.decode(byteArrayOf(), 137) + tab?.o0oOooOO + ooOo0Oo_2.ooOooO0O(byteArrayOf(), 53) + tab?.oOOOo0Oo
        )
        EventTracker.instance.logAdShown()
        tab?.let {
            EventDispatcher.dispatchEvent(
                ooOo0Oo_2.ooOooO0O(byteArrayOf(), 76),
                CoroutineUtils.singletonMap(
                    Pair(
                        PopupConfig.ByteStringCodec.StringDecoder.decode(byteArrayOf(), 172),
                        "${it.oOOOo0Oo}"
                    )
                )
            )
        }
    }

    override fun o000O(tab: TabLayout.Tab?) = Unit

    override fun ooO0o0Oo(tab: TabLayout.Tab?) = Unit

}
