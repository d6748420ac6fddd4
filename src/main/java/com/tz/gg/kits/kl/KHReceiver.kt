package com.tz.gg.kits.kl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/** Listens for the system closing its dialogs (home key) and hands the reason to [listener]. */
class KHReceiver(private val listener: MessageListener) : BroadcastReceiver() {

    interface MessageListener {
        fun onMessage(result: String)
    }

    override fun onReceive(context: Context, intent: Intent) {
        listener.onMessage(intent.getStringExtra("reason") ?: "")
    }

    fun register(context: Context) {
        ContextCompat.registerReceiver(context, this, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS), ContextCompat.RECEIVER_EXPORTED)
    }
}
