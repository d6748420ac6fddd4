package app.camera.media

import android.content.Intent
import app.core.di.AppComponentHolder

/** Opens the app of the given package (the app that a picture was shared to), when it is installed. */
class CameraMedia private constructor() {

    fun launch(packageName: String) {
        val context = AppComponentHolder.baseAppComponent.context()
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        private val instance = CameraMedia()

        @JvmStatic
        fun getInstance(): CameraMedia = instance
    }
}
