/*
 * Keeps the app's preferences in the private file "app_prefs". Both the single instance and its
 * preferences are created lazily, on first use. saveTime and getLong wrap their work in Rx sources
 * that run only when subscribed, while put writes at once.
 */
package app.data.prefs

import android.content.Context
import core.base.app.common.runtime.application.baseAppComponent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/** The app's preferences store, its reads and writes as Rx sources. */
class AppPrefsUtils private constructor() {
    /**
     * Reads baseAppComponent at first access, so it must be set before any read or write here.
     */
    private val prefs by lazy { baseAppComponent.context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE) }

    /**
     * Nothing is stored until the Completable is subscribed; apply then writes the file in the
     * background.
     */
    fun saveTime(key: String, time: Long): Completable = Completable.fromAction { prefs.edit().putLong(key, time).apply() }

    fun getLong(key: String, default: Long): Single<Long> = Single.fromCallable { prefs.getLong(key, default) }

    fun put(key: String, value: String) = prefs.edit().putString(key, value).apply()

    companion object {
        val instance by lazy { AppPrefsUtils() }
    }
}
