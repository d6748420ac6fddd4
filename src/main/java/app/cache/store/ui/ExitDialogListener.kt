/*
 * Handles any button of a dialog shown for a SplashFragment: it calls updateTimestamp(false),
 * records a view event for the fragment, then closes the hosting activity with no transition.
 */
package app.cache.store.ui

import android.content.DialogInterface
import app.base.core.platform.ui.activity.BaseActivity
import app.cache.store.AppStartup
import app.stats.core.event.page.view.ViewTracker
import support.text.StringDecoder

// 辅助类：退出对话框监听器
class ExitDialogListener(val fragment: SplashFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        AppStartup.instance.updateTimestamp(false)
        ViewTracker.track(fragment, StringDecoder.decode(byteArrayOf(), 213))

        // Only a BaseActivity host is finished; with any other host the click just updates the
        // timestamp and tracks.
        fragment.activity.let {
            if (it is BaseActivity) {
                it.finish()
                it.overridePendingTransition(0, 0)
            }
        }
    }
}
