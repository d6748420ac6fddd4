package com.core.base.lib.util.storage

import android.content.Context

/** Values kept in the app's default shared preferences. */
object PrefsStore {
    @JvmStatic
    fun getString(context: Context, key: String, defaultValue: String): String =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).getString(key, defaultValue) ?: defaultValue
}
