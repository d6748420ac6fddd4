package app.ad.net

import previewThread.base.core.functions.CallbackAction

object ClearCacheRunnable : CallbackAction {
    override fun run() {
        SessionManager.subscription = null
    }
}
