package app.base.common.core.data.config

import android.content.Context
import android.content.pm.PackageManager

/** Reads the values the build binds into the manifest's application meta-data. */
object BindingConfig {
    @JvmStatic
    fun getString(context: Context, key: String, default: String): String {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get(key)?.toString() ?: default
    }
}
