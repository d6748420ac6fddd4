/*
 * Defines a final drawer tab entry whose content comes only through getFragmentProvider, because
 * getFragment always returns null. The register method logs a decoded event through
 * EventDispatcher. Its provider is gated only by the AppConfig feature flag.
 */
package app.ui.drawer.items

import androidx.fragment.app.Fragment
import app.cache.mapping.AppConfig
import app.cache.mapping.EventDispatcher
import app.codec.strings.ByteStringDecoder
import app.fragment.route.FragmentObservable
import app.tabs.ui.host.item.TabItem
import codec.text.StringDecoder
import net.gandroidkuj.ujbctseasy.R
import previewThread.ui.frame.FrameViewHolder

class SecondaryDrawerItem : TabItem() {


    override fun register() {
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 30))
    }


    override fun getType(): Int {
        return 701
    }

    override fun getTitleRes(): Int {
        return R.drawable.a8t
    }

    override fun getFragment(): Fragment? {
        return null
    }

    override fun getFragmentProvider(): FrameViewHolder<Fragment>? {
        // Only the flag gates this item: it does no tab lookup, and when disabled it returns null
        // without logging, unlike the Group and Primary items.
        if (AppConfig.isFeatureDisabled()) {
            return null
        } else {
            return FragmentObservable(StringDecoder.decode(byteArrayOf(), 99))
        }
    }


    override fun getKey(): String {
        return ByteStringDecoder.decode(byteArrayOf(), 216)
    }
}
