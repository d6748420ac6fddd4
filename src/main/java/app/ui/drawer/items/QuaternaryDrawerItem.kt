/*
 * Defines a final drawer tab entry whose content always arrives through a FragmentObservable
 * provider rather than through getFragment, which returns null. Its register method only logs a
 * decoded event through EventDispatcher.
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

class QuaternaryDrawerItem : TabItem() {

    override fun register() {
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 119))
    }

    override fun getType(): Int {
        return 700
    }

    override fun getTitleRes(): Int {
        return R.drawable.i87
    }

    override fun getFragment(): Fragment? {
        return null
    }

    override fun getFragmentProvider(): FrameViewHolder<Fragment>? {
        // Unlike the gated items, this method has no feature check or tab lookup. Each call builds
        // a new FragmentObservable.
        return FragmentObservable(StringDecoder.decode(byteArrayOf(), 2))
    }

    override fun getKey(): String {
        return ByteStringDecoder.decode(byteArrayOf(), 34)
    }
}
