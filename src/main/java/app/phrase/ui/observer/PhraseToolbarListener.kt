package app.phrase.ui.observer

import android.content.Intent
import app.base.core.di.component.holder.AppComponentHolder
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import lib.broadcast.BroadcastSender
import lib.text.TextDecoder

class PhraseToolbarListener(private val fragment: PhraseFragment) : CommonHeaderToolbar.ToolbarListener {
    override fun onBackClick() {
        fragment.requireActivity().finish()
    }

    override fun onWalletClick() {
        val appComponent = AppComponentHolder.baseAppComponent
        val context = appComponent.context
        BroadcastSender.getInstance(context)
            .sendBroadcast(Intent(TextDecoder.decode(byteArrayOf(), 168)))
    }
}
