/*
 * Places an ad view into the host container's parent and finds an Activity or Context from that
 * container. The container is held only through a soft reference, so every lookup goes through
 * getContainer and can yield null.
 */
package ad.logging

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import ad.contract.AdViewContract
import app.ad.host.HostContainer
import common.strings.StringDecoder
import java.lang.ref.SoftReference

class AdViewManager : AdViewContract {
    /**
     * This must be set before addADView is called, or that call throws; once the host is
     * reclaimed, get() returns null.
     */
    var viewRef: SoftReference<HostContainer>? = null

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 113)
        }
    }

    fun getContainer(): HostContainer? {
        return viewRef?.get()
    }

    override fun addADView(view: View?, positionID: String?) {
        if (view == null) {
            // A null view or a missing parent fails with an exception whose message ends with the
            // position ID and a closing bracket.
            throw Exception(StringDecoder.decode(byteArrayOf(), 86) + positionID + "]")
        }
        val container = getContainer()?.parent
        if (container == null) {
            throw Exception(StringDecoder.decode(byteArrayOf(), 123) + positionID + "]")
        }
        // Clearing first leaves the new ad as the parent's only child, so repeated calls replace
        // the ad rather than stack views.
        container.removeAllViews()
        container.addView(view)
    }

    override fun getActivity(): Activity? {
        var activity = getContainer()?.activity
        if (activity == null) {
            val container = getContainer()?.parent
            val context = container?.context
            if (context != null) {
                if (context is Activity) {
                    activity = context
                } else if (context is ContextWrapper) {
                    val contextWrapper = context
                    val baseContext = contextWrapper.baseContext
                    if (baseContext is Activity) {
                        activity = baseContext
                    }
                }
            }
        }
        return activity
    }

    fun getContext(): Context? {
        // Unlike getActivity, this returns any Context from the parent, not only an Activity.
        var context: Context? = getContainer()?.activity
        if (context == null) {
            context = getContainer()?.parent?.context
        }
        return context
    }
}
