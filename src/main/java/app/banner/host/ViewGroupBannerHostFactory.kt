/*
 * Wraps a ViewGroup in a new ViewGroupBannerHost, exposed statically for Java callers.
 */
package app.banner.host

import android.view.ViewGroup

object ViewGroupBannerHostFactory {
    @JvmStatic
    fun create(parent: ViewGroup): ViewGroupBannerHost {
        return ViewGroupBannerHost(parent)
    }
}
