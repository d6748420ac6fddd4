package app.device.rom.support

import android.os.Build

/** Whether the app closes its activities when it leaves the front, and whether closing them needs a pause. */
object RomChecks {
    var closeInBackground = true

    @JvmStatic
    fun enabled(): Boolean = closeInBackground

    @JvmStatic
    fun needWait(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
}
