package app.common.base.core.storage.prefs.impl

import android.content.SharedPreferences

/** Texts by key in the app's shared preferences; each read or write runs when its task is executed. */
class PrefsStorage(private val prefs: SharedPreferences) {

    class Task<T>(private val work: () -> T) {
        fun execute(): T = work()
    }

    fun read(key: String): Task<String?> = Task { prefs.getString(key, null) }

    fun write(key: String, value: String): Task<Boolean> = Task { prefs.edit().putString(key, value).commit() }
}
