package app.cache.store

import android.content.Context
import android.content.Intent
import java.util.concurrent.CopyOnWriteArrayList

/** The receivers that the status launcher hands its broadcasts to. */
object ConnectivityReceiverRegistry {
    fun interface StartupReceiver {
        fun onReceive(ctx: Context, intent: Intent)
    }

    val receivers = CopyOnWriteArrayList<StartupReceiver>()
}
