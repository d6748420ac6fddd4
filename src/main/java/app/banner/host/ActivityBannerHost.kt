/*
 * Hosts a banner in an Activity. parent resolves to the activity's content view only when that
 * view is a ViewGroup, and addView just records the target, which hasView then compares by
 * equality.
 */
package app.banner.host

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ad.host.HostContainer

class ActivityBannerHost(override val activity: Activity) : HostContainer {

    @JvmField
    var target: Any? = null

    override val parent: ViewGroup?
        get() = activity.findViewById<View>(android.R.id.content).let {
            return if (it != null && it is ViewGroup) it else null
        }

    override fun addView(target: Any) {
        this.target = target
    }

    override fun hasView(target: Any): Boolean {
        return this.target == target
    }

    override fun close() {

    }
}
