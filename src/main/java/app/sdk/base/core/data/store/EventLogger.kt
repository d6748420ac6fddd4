package app.sdk.base.core.data.store

import android.content.Context
import app.core.di.AppComponentHolder

/** Counts of recorded events, with the time of their last count, kept in the app's preferences. */
class EventLogger private constructor() {
    class Record(val count: Int, val timestamp: Long)

    private val prefs get() = AppComponentHolder.baseAppComponent.context().getSharedPreferences(EventLogger::class.java.name, Context.MODE_PRIVATE)

    fun getRecord(key: String): Record? {
        val p = prefs
        return if (p.contains(key)) Record(p.getInt(key, 0), p.getLong(key + "@", 0L)) else null
    }

    fun setCount(key: String, count: Int) {
        prefs.edit().putInt(key, count).putLong(key + "@", System.currentTimeMillis()).apply()
    }

    companion object {
        @JvmField
        val instance = EventLogger()
    }
}
