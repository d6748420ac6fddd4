/*
 * Defines a drawer tab entry that never returns a fragment directly and may instead return a
 * FragmentObservable provider. A provider is built only when AppConfig reports the feature enabled
 * and TabHelper finds a tab under a decoded key. Otherwise getFragmentProvider returns null. The
 * register method only logs a decoded event through EventDispatcher, and the class stays open so
 * subclasses can override these answers.
 */
package app.ui.drawer.items

import androidx.fragment.app.Fragment
import app.log.EventLogger
import app.cache.mapping.AppConfig
import app.cache.mapping.EventDispatcher
import app.codec.strings.ByteStringDecoder
import app.fragment.route.FragmentObservable
import app.tabs.ui.host.TabHelper
import app.tabs.ui.host.item.TabItem
import codec.text.StringDecoder
import net.gandroidkuj.ujbctseasy.R
import previewThread.ui.frame.FrameViewHolder

open class GroupDrawerItem : TabItem() {


    override fun register() {
        EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 110))
    }


    override fun getType(): Int {
        return 3
    }

    override fun getTitleRes(): Int {
        return R.drawable.b8g
    }

    override fun getFragment(): Fragment? {
        return null
    }

    override fun getFragmentProvider(): FrameViewHolder<Fragment>? {
        // No provider while the feature is disabled; the skip is logged
        if (AppConfig.isFeatureDisabled()) {
            EventLogger.create(ByteStringDecoder.decode(byteArrayOf(), 167))
                .log(StringDecoder.decode(byteArrayOf(), 203))
            return null
        }
        // This item depends on another tab already being present. If that lookup returns null, no
        // provider is built even when the feature is on, and nothing is logged on this path.
        if (TabHelper.findTabByKey(ByteStringDecoder.decode(byteArrayOf(), 229)) != null) {
            return FragmentObservable(ByteStringDecoder.decode(byteArrayOf(), 201))
        } else {
            return null
        }
    }


    override fun getKey(): String {
        return ByteStringDecoder.decode(byteArrayOf(), 143)
    }
}
