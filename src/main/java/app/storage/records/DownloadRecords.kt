package app.storage.records

import android.content.Context
import app.cache.AppContext
import io.reactivex.rxjava3.core.Single

/** The downloader's records: the download manager's id of each file asked for, kept under the file's key. */
object DownloadRecords {

    fun buildKey(vararg parts: String): String = parts.joinToString("_")

    @JvmField
    val store = Store()

    class Store {
        private val prefs get() = AppContext.context.getSharedPreferences(DownloadRecords::class.java.name, Context.MODE_PRIVATE)

        operator fun set(key: String, value: String) = prefs.edit().putString(key, value).apply()

        fun rx() = Rx()

        inner class Rx {
            /** The record under [key]; empty when there is none. */
            fun find(key: String): Single<String> = Single.fromCallable { prefs.getString(key, null).orEmpty() }
        }
    }
}
