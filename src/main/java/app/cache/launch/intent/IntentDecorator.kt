package app.cache.launch.intent

import android.content.Intent

/** Readies an intent that the app starts from outside an activity. */
object IntentDecorator {
    fun decorate(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
