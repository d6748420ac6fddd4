/*
 * Click handler that logs two events and then opens a dialog through the dialog launcher with the
 * activity's fragment manager. The launcher reports back through an AdStatusListener that wraps a
 * ScopeLaunchLambda built from this handler.
 */
package app.background.picker

import android.view.View
import app.cache.mapping.EventDispatcher
import app.ad.dialog.DialogLauncher
import app.text.cipher.core.impl.TextCipher
import oO00OO00.o0O00o.ooOo0Oo_2
import app.background.edit.BackgroundEditActivity

class PickImageClickLambda(val activity: BackgroundEditActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        EventDispatcher.log(TextCipher.decode(byteArrayOf(), 122))
        EventDispatcher.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 71))
        val tag = TextCipher.decode(byteArrayOf(), 183)
        // The follow-up handler gets this lambda, and through its public field, the activity.
        val handler = ScopeLaunchLambda(this)
        // The boolean option of the launcher keeps its default value.
        DialogLauncher.launch(tag, activity.supportFragmentManager, callback = AdStatusListener(handler))
    }
}
