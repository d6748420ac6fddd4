package app.onboarding

import android.os.Handler
import android.os.Looper
import app.ui.flyanim.ToastHelper

/** Where a scene shows what it found (its checks run off the main thread): the app's toast, on the main thread. */
object SceneHost {
    fun showMessage(message: String) {
        Handler(Looper.getMainLooper()).post { ToastHelper.show(message) }
    }
}
