/*
 * Reads and writes booleans and longs in one preferences file named after this object. The file is
 * looked up through the app component's context on every call.
 */
package base.data.source

import android.content.Context
import android.content.SharedPreferences
import app.core.di.AppComponentHolder

/** The app's persistent flags and timestamps, kept in the app's shared preferences. */
object FeatureFlags {
    /**
     * Resolved on each access, so the app component has to be set before the first call.
     */
    private val prefs: SharedPreferences
        get() = AppComponentHolder.baseAppComponent.context.getSharedPreferences(FeatureFlags::class.java.name, Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    /**
     * apply updates the in-memory values at once, so a read right after sees the new value, and
     * writes to disk in the background.
     */
    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    @JvmStatic
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
}
