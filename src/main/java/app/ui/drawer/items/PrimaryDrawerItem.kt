/*
 * Defines an open drawer tab entry shaped like GroupDrawerItem, with its own type code, icon and
 * decoded strings. It never returns a fragment directly. getFragmentProvider returns a
 * FragmentObservable only when the feature is enabled and TabHelper finds a tab under a decoded
 * key, and null otherwise. The register method only logs a decoded event through EventDispatcher.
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

open class PrimaryDrawerItem : TabItem() {


    override fun register() {
        EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 132))
    }

    override fun getTitleRes(): Int {
        return R.drawable.aic
    }

    override fun getType(): Int {
        return 4
    }

    override fun getKey(): String {
        return StringDecoder.decode(byteArrayOf(), 155)
    }

    override fun getFragment(): Fragment? {
        return null
    }

    override fun getFragmentProvider(): FrameViewHolder<Fragment>? {
        // No provider while the feature is disabled; the skip is logged
        if (AppConfig.isFeatureDisabled()) {
            EventLogger.create(StringDecoder.decode(byteArrayOf(), 148))
                .log(ByteStringDecoder.decode(byteArrayOf(), 130))
            return null
        }
        // The tab lookup runs only after the feature check passes. A missing tab makes the method
        // return null silently, unlike the disabled case, which logs first.
        if (TabHelper.findTabByKey(ByteStringDecoder.decode(byteArrayOf(), 83)) != null) {
            return FragmentObservable(StringDecoder.decode(byteArrayOf(), 246))
        } else {
            return null
        }
    }
}
