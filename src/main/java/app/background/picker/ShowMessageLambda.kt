/*
 * Click handler that logs an event and then starts BackgroundEditActivity through its static
 * launch, passing two string resources.
 */
package app.background.picker

import android.view.View
import app.cache.mapping.EventDispatcher
import app.text.cipher.core.impl.TextCipher
import net.gandroidkuj.ujbctseasy.R
import app.background.edit.BackgroundEditActivity

class ShowMessageLambda(val activity: BackgroundEditActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        EventDispatcher.log(TextCipher.decode(byteArrayOf(), 120))
        // Both strings are read from the current activity's resources at click time.
        BackgroundEditActivity.launch(
            activity,
            activity.getString(R.string.beq),
            activity.getString(R.string.qx7)
        )
    }
}
