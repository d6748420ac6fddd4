package app.info.model.device.impl

import android.app.Application

/** The app's package and version, as the SDK settings carry them. */
class AppInfo(application: Application) {
    val packageName: String = application.packageName
    val versionName: String? =
        application.packageManager.getPackageInfo(application.packageName, 0).versionName
}
