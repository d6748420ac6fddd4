package com.tz.gg.kits.kl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** Listens for the system closing its dialogs (home key) and hands the reason to [listener]. */
class KHReceiver(private val listener: MessageListener) : BroadcastReceiver() {
    /** A receiver under [name] (the hot splash's). */
    constructor(@Suppress("UNUSED_PARAMETER") name: String, listener: MessageListener) : this(listener)

    interface MessageListener {
        fun onMessage(result: String)
    }

    override fun onReceive(context: Context, intent: Intent) {
        listener.onMessage(intent.getStringExtra("reason") ?: "")
    }

    fun register(context: Context) {
        ContextCompat.registerReceiver(context, this, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS), ContextCompat.RECEIVER_EXPORTED)
    }

    /** Registered with [activity] until it is destroyed. */
    fun bindLifecycle(activity: ComponentActivity) {
        register(activity)
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) activity.unregisterReceiver(this)
        })
    }
}
