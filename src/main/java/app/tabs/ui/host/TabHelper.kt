/*
 * Finds tabs in two ways. The first is by the position of the first item whose type matches,
 * looked up in a TabLayout. The second is by comparing a key with the four tab slots in the
 * session's current config.
 */
package app.tabs.ui.host

import app.ad.net.SessionManager
import app.ad.net.model.SdkConfig
import app.common.popup.codec.strings.ByteStringDecoder
import app.tabs.ui.host.item.TabItem
import app.util.log.Logger
import com.google.android.material.tabs.TabLayout

object TabHelper {
    init {
        ByteStringDecoder.decode(byteArrayOf(), 60)
    }

    fun getTabForType(tabLayout: TabLayout, items: MutableList<out TabItem>, type: Int): TabLayout.Tab? {
        // indexOfFirst gives -1 when nothing matches. The index goes straight to getTabAt, so tabs
        // must be in the same order as items.
        val index = items.indexOfFirst { it.getType() == type }
        if (index < 0) {
            Logger.log(ByteStringDecoder.decode(byteArrayOf(), 117), ByteStringDecoder.decode(byteArrayOf(), 178) + type)
            return null
        }
        return tabLayout.getTabAt(index)
    }

    fun findTabByKey(key: String): SdkConfig.SdkInfo? {
        val items = mutableListOf<SdkConfig.SdkInfo?>().apply {
            add(SessionManager.state?.configC?.firstTab)
            add(SessionManager.state?.configC?.secondTab)
            add(SessionManager.state?.configC?.thirdTab)
            add(SessionManager.state?.configC?.fourthTab)
        }
        // A missing state, config or slot adds a null entry, which never equals the non-null key.
        // The first matching slot wins.
        return items.find { it?.type == key }
    }
}
