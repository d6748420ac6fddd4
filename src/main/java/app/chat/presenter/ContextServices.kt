/*
 * Holds a context and lazily creates a file string cache and a preference store.
 */
package app.chat.presenter

import android.content.Context

class ContextServices(val context: Context) : PageBase() {

    private val repositoryKitKey by lazy { FileStringCache(context) }

    val preferenceStore by lazy { PreferenceStore() }
}
