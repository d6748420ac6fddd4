package app.cache.store

import android.content.ComponentName
import android.content.pm.PackageManager
import app.core.di.AppComponentHolder
import entry.alias.secondary.SecondaryEntry

/** Which launcher entry the status launcher starts. */
object LaunchMode {
    /** True when the second entry is switched on. */
    @JvmStatic
    fun isAlternate(): Boolean {
        val context = AppComponentHolder.baseAppComponent.context()
        return context.packageManager.getComponentEnabledSetting(ComponentName(context, SecondaryEntry::class.java)) ==
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED
    }
}
