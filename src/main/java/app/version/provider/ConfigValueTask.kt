package app.version.provider

import android.content.Context
import java.util.concurrent.Callable

// Reads one text value from the app's preferences.
open class ConfigValueTask(
    private val appContext: Context,
    private val fileName: String,
    private val key: String,
) : Callable<String> {
    override fun call(): String =
        appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, "") ?: ""
}
