/*
 * Click handler for BackgroundEditActivity that logs the current AppProxy mode. When the mode
 * equals one decoded string, it records an event and opens a TipDialog; any other mode only shows
 * a toast.
 */
package app.background.picker

import android.view.View
import app.background.dialog.TipDialog
import app.background.edit.BackgroundEditActivity
import app.cache.mapping.AppProxy
import app.cache.mapping.EventDispatcher
import app.camera.media.LogHelper
import app.common.text.Dstr
import app.ui.flyanim.ToastHelper
import oO00OO00.o0O00o.ooOo0Oo_2

internal class ShowEditOrWarnLambda(
    private val activity: BackgroundEditActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        val appProxy = AppProxy
        LogHelper.getLogger().log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 240) + appProxy.currentMode())
        // currentMode() is called a second time here instead of reusing the value that was just
        // logged.
        if (appProxy.currentMode() == Dstr.decode(byteArrayOf(), 121)) {
            EventDispatcher.log(Dstr.decode(byteArrayOf(), 6))
            TipDialog().show(activity.supportFragmentManager, ooOo0Oo_2.ooOooO0O(byteArrayOf(), 111))
        } else {
            ToastHelper.show(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 249))
        }
    }
}
