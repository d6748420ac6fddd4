package app.cache.store

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import app.core.di.AppComponentHolder
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * The status launcher: while on, it listens for the screen and user-present broadcasts, hands each to the
 * startup receivers ([AppStartup.receivers]), and on the user's unlock runs its launch.
 */
class StatusReceiver : BroadcastReceiver() {
    @Volatile
    var registered = false
        private set

    @Volatile
    var lastAction: String? = null
        private set

    override fun onReceive(context: Context, intent: Intent) {
        lastAction = intent.action
        for (receiver in AppStartup.receivers) {
            receiver.onReceive(context, intent)
        }
        if (intent.action == Intent.ACTION_USER_PRESENT) {
            launch(Bundle())
        }
    }

    /**
     * The launch's steps in turn: the time since the last launch ([ConditionalTask]), the online config
     * ([CallableTask]), the status ([SequencedTask]), then the app's entry with [extras], queued
     * ([BundleRunnable], [StartActivityTask]).
     */
    fun launch(extras: Bundle) {
        val start = Action { BundleRunnable(extras, StartActivityTask(this, extras)).run() }
        ConditionalTask(this, CallableTask(this, SequencedTask(this, Functions.EMPTY_ACTION, start))).run()
    }

    /** The parameters of a launcher event, with the step that ended it. */
    fun eventParams(step: Int): Map<String, String> = mapOf("step" to step.toString())

    /** The application context that the receiver listens in (a new one when the process's application is made anew). */
    private var registeredIn: Context? = null

    @Synchronized
    fun startUpdatesIfNeeded() {
        val context = AppComponentHolder.baseAppComponent.context()
        if (registered && registeredIn === context) return
        val filter = IntentFilter(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_USER_PRESENT)
        context.registerReceiver(this, filter)
        registered = true
        registeredIn = context
    }

    @Synchronized
    fun refreshState() {
        if (!registered) return
        registeredIn?.unregisterReceiver(this)
        registered = false
        registeredIn = null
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
