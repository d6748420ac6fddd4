package app.cache.store

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.core.di.AppComponentHolder

/** Listens for the screen and user-present broadcasts while the status launcher is on. */
class StatusReceiver : BroadcastReceiver() {
    @Volatile
    var registered = false
        private set

    @Volatile
    var lastAction: String? = null
        private set

    override fun onReceive(context: Context, intent: Intent) {
        lastAction = intent.action
    }

    @Synchronized
    fun startUpdatesIfNeeded() {
        if (registered) return
        val filter = IntentFilter(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_USER_PRESENT)
        AppComponentHolder.baseAppComponent.context().registerReceiver(this, filter)
        registered = true
    }

    @Synchronized
    fun refreshState() {
        if (!registered) return
        AppComponentHolder.baseAppComponent.context().unregisterReceiver(this)
        registered = false
        lastAction = null
    }

    /** Restarts the listening on the next turn of the main looper. */
    fun scheduleUpdate() {
        android.os.Handler(android.os.Looper.getMainLooper()).post { refreshState(); startUpdatesIfNeeded() }
    }

    companion object {
        @JvmField
        val instance = StatusReceiver()

        @JvmStatic
        fun getInstance(): StatusReceiver = instance
    }
}
