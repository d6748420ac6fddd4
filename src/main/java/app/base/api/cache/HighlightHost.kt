package app.base.api.cache

import android.util.Log

/** The network log: writes each line of the HTTP log under its tag. */
object HighlightHost {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
