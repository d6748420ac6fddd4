package app.cache.navigation.starter

import android.content.Context
import android.content.Intent

/** Starts an activity from the application's context. */
object ActivityStarter {
    fun start(context: Context, intent: Intent) {
        context.startActivity(intent)
    }
}
