/*
 * Handles header toolbar clicks for the phrase fragment: back finishes the host activity, and
 * wallet sends a local broadcast.
 */
package app.phrase.ui.observer

import android.content.Intent
import app.core.di.AppComponentHolder
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import lib.text.TextDecoder

class PhraseToolbarListener(private val fragment: PhraseFragment) : CommonHeaderToolbar.ToolbarListener {
    override fun onBackClick() {
        fragment.requireActivity().finish()
    }

    override fun onWalletClick() {
        val appComponent = AppComponentHolder.baseAppComponent
        val context = appComponent.context
        // The broadcast goes through the app component's context, so only receivers registered
        // with LocalBroadcastManager in this process get it.
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(Intent(TextDecoder.decode(byteArrayOf(), 168)))
    }
}
