/*
 * Works as a view click function that sends a local broadcast with a decoded action, using the
 * context from the base component holder.
 */
package app.ui.pagelist

import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.di.AppComponentHolder as BaseComponents
import support.text.StringDecoder

object LaunchIntentLambda : (View) -> Unit {
    override fun invoke(it: View) {
        LocalBroadcastManager.getInstance(BaseComponents.baseAppComponent.context())
            .sendBroadcast(Intent(StringDecoder.decode(byteArrayOf(), 155)))
    }
}
