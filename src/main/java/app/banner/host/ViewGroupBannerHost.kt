/*
 * Hosts a banner in a caller-supplied ViewGroup with no Activity. addView records the target, and
 * hasView compares later objects with it by equality.
 */
package app.banner.host

import android.app.Activity
import android.view.ViewGroup
import app.ad.host.HostContainer
import adsdk.util.text.codec.impl.StringCodec

class ViewGroupBannerHost(override val parent: ViewGroup) : HostContainer {

    @JvmField
    var setTarget: Any? = null

    companion object {
        // Initialises the string codec together with this class
        init {
            StringCodec.decode(byteArrayOf(), 10)
        }
    }

    override val activity: Activity?
        get() = null

    override fun addView(target: Any) {
        this.setTarget = target
    }

    override fun hasView(target: Any): Boolean {
        return setTarget == target
    }

    override fun close() {
        // Clears every child of parent, including views this host did not add.
        parent.removeAllViews()
    }
}
