/*
 * Logs each Boolean change and then rebuilds the tabs through the held manager, whether the value
 * is true or false.
 */
package app.tabs.ui.host

import app.common.popup.codec.strings.ByteStringDecoder
import app.util.log.Logger
import com.tz.gg.kits.newtab.TabsManager
import androidx.lifecycle.Observer
import core.text.StringDecoder

class TabsChangeObserver(@JvmField val manager: TabsManager) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        Logger.log(StringDecoder.decode(byteArrayOf(), 129), ByteStringDecoder.decode(byteArrayOf(), 19) + value)
        manager.populateTabs()
    }
}
