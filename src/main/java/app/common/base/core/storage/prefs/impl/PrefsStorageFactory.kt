/*
 * Builds a new PrefsStorage on each call, over private preferences named after the PrefsStorage
 * class.
 */
package app.common.base.core.storage.prefs.impl

import android.content.Context
import app.cache.AppContext

object PrefsStorageFactory {
    @JvmStatic
    fun create(): PrefsStorage =
        PrefsStorage(AppContext.context.getSharedPreferences(PrefsStorage::class.java.name, Context.MODE_PRIVATE))
}
