/*
 * Defines a final drawer tab entry whose content always arrives through a FragmentObservable
 * provider, while getFragment returns null. The register method only logs a decoded event through
 * EventDispatcher.
 */
package app.ui.drawer.items

import androidx.fragment.app.Fragment
import app.cache.mapping.EventDispatcher
import app.codec.strings.ByteStringDecoder
import app.fragment.route.FragmentObservable
import app.tabs.ui.host.item.TabItem
import codec.text.StringDecoder
import net.gandroidkuj.ujbctseasy.R
import previewThread.ui.frame.FrameViewHolder

class TertiaryDrawerItem : TabItem() {

    override fun register() {

        EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 63))
    }

    override fun getType(): Int {
        return 702
    }

    override fun getTitleRes(): Int {
        return R.drawable.q3u
    }

    override fun getFragment(): Fragment? {
        return null
    }

    override fun getFragmentProvider(): FrameViewHolder<Fragment>? {
        // This method has no feature flag or tab lookup, so it never returns null. Each call
        // builds a new FragmentObservable from a decoded string.
        return FragmentObservable(ByteStringDecoder.decode(byteArrayOf(), 202))
    }

    override fun getKey(): String {
        return StringDecoder.decode(byteArrayOf(), 138)
    }
}
