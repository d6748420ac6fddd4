/*
 * Checks that the wallpaper dialog's "both" button applies the bitmap held by the activity-scoped
 * WallpaperBitmapViewModel to both the lock screen and the home screen. The bitmap is a 4×4 image
 * filled with red, so any single pixel, here (1, 1), shows whether it was applied. Each screen's
 * wallpaper is read back through Robolectric's WallpaperManager shadow.
 */
package app.dialog.animation

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.wallpaper.viewmodel.WallpaperBitmapViewModel
import host.Host
import net.gandroidkuj.ujbctseasy.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WallpaperDialogFragmentTest {

    @Test
    fun buttonsSetTheBitmapOnBothScreens() {
        Host.application()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // The model is scoped to the activity, so the dialog shown on that activity gets this
        // instance and its bitmap.
        ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())
            .get(WallpaperBitmapViewModel::class.java).bitmaps.value = bitmap
        val manager = shadowOf(WallpaperManager.getInstance(activity))

        val dialog = WallpaperDialogFragment()
        dialog.show(activity.supportFragmentManager, null)
        // Draining the looper lets the show transaction commit, so requireView has a view to
        // search.
        shadowOf(Looper.getMainLooper()).idle()
        // "both": the bitmap becomes the lock and the home screen wallpaper
        dialog.requireView().findViewById<View>(R.id.am4).performClick()
        assertEquals(Color.RED, manager.getBitmap(WallpaperManager.FLAG_LOCK)!!.getPixel(1, 1))
        assertEquals(Color.RED, manager.getBitmap(WallpaperManager.FLAG_SYSTEM)!!.getPixel(1, 1))
    }
}
