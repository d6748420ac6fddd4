package app.util

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView

object AppUtil {
    /** WebView refuses one data directory shared by several processes: give each other process its own. */
    @JvmStatic
    fun applyProcessQuirks(application: Application, context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val process = Application.getProcessName()
            if (process != context.packageName) WebView.setDataDirectorySuffix(process)
        }
    }
}
