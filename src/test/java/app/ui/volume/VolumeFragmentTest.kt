/*
 * Drives the text-size bottom sheet through its seek bar. Each progress change is stored at once
 * as the shared text size and selects the matching level row.
 */
package app.ui.volume

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import common.ui.display.settings.TextSizeSettings
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VolumeFragmentTest {

    @Test
    fun theSeekBarSetsTheTextSizeLiveAndMarksItsLevel() {
        Host.application()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = VolumeFragment()
        sheet.show(activity.supportFragmentManager, null)
        // show() commits its fragment transaction asynchronously, so the main looper is drained
        // before binding is read.
        shadowOf(Looper.getMainLooper()).idle()

        // Progress 2 must give text size 2 and select only the level 2 row, not its neighbour.
        sheet.binding.seekBar.progress = 2
        assertEquals(2, TextSizeSettings.getInstance().textSize)
        assertTrue(sheet.binding.level2Layout.isSelected)
        assertFalse(sheet.binding.level1Layout.isSelected)

        sheet.binding.seekBar.progress = 0
        assertEquals(0, TextSizeSettings.getInstance().textSize)
        assertTrue(sheet.binding.level0Layout.isSelected)
    }
}
