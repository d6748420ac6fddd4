/*
 * Base for one tab. Subclasses supply its type, fragment, provider, key and title resource, and
 * register reports the key as a tracked event.
 */
package app.tabs.ui.host.item

import androidx.fragment.app.Fragment
import app.cache.mapping.EventDispatcher
import app.common.popup.codec.strings.ByteStringDecoder
import previewThread.ui.frame.FrameViewHolder

abstract class TabItem {
   @JvmField var fragment: Fragment? = null
   @JvmField var tag: String = ""

    /**
     * TabHelper.getTabForType matches this value to find the tab's position.
     */
    abstract fun getType(): Int

    abstract fun getFragment(): Fragment?

    abstract fun getFragmentProvider(): FrameViewHolder<Fragment>?

    abstract fun getKey(): String

    abstract fun getTitleRes(): Int

    // Sends an event carrying this tab's key.
    open fun register() {
        val eventValue = getKey()
        val payload = HashMap<String, String>()
        val eventKey = ByteStringDecoder.decode(byteArrayOf(), 19)
        val eventName = ByteStringDecoder.decode(byteArrayOf(), 252)
        payload.put(eventKey, eventValue)
        EventDispatcher.track(eventName, payload)
        // The map is cleared after track returns, so a dispatcher that keeps it sees it empty.
        payload.clear()
    }
}
