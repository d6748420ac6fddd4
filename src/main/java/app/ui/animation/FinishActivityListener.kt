/*
 * Positive-button handler for the exit dialog. It updates the startup timestamp with false, tracks
 * an event for the fragment, and then finishes the host activity without a transition.
 */
package app.ui.animation

import android.content.DialogInterface
import app.analytics.tracking.ViewTracker
import app.cache.store.AppStartup
import app.common.codec.text.ByteStringDecoder
import core.framework.ui.base.page.host.PageHostActivity as BaseActivity

class FinishActivityListener(
    val fragment: AnimationFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        AppStartup.updateTimestamp(false)
        ViewTracker.trackEvent(fragment, ByteStringDecoder.decode(byteArrayOf(), 247))
        // as? gives null when the fragment is detached or its activity is not a BaseActivity. In
        // that case only the timestamp and tracking steps run.
        val activity = fragment.activity as? BaseActivity
        if (activity != null) {
            activity.finish()
            // Passing zero for both animations removes the exit animation of the finish call just
            // made.
            activity.overridePendingTransition(0, 0)
        }
    }
}
