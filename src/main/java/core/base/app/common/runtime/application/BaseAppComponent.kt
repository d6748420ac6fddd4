package core.base.app.common.runtime.application

import android.app.Application
import android.content.Context

class BaseAppComponent(val application: Application) {
    val context: Context get() = application
}

// Set by the app base when the Application attaches.
lateinit var baseAppComponent: BaseAppComponent
