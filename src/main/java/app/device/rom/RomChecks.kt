package app.device.rom

import android.os.Build

/** Checks of the system the app runs on. */
object RomChecks {

    /** Pictures go to the shared Pictures folder through MediaStore from Android Q on; before, to DCIM. */
    @JvmStatic
    fun usePicturesDirectory(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
