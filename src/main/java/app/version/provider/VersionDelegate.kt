package app.version.provider

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import app.core.di.AppComponentHolder

/**
 * The version gate of the start: closed until the user accepts the consent dialog of this app version
 * ([release]); the start ([isReleased]) asks for consent again only after an update.
 */
object VersionDelegate {
    private const val RELEASED_VERSION = "released_version"

    private val context: Context get() = AppComponentHolder.baseAppComponent.context

    private val prefs get() = context.getSharedPreferences(VersionDelegate::class.java.name, Context.MODE_PRIVATE)

    private val versionCode: Long
        get() = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    @JvmStatic
    fun release() {
        prefs.edit().putLong(RELEASED_VERSION, versionCode).apply()
    }

    @JvmStatic
    fun isReleased(): Boolean = prefs.getLong(RELEASED_VERSION, -1L) == versionCode
}
