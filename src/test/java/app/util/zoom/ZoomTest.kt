/*
 * Puts a TextScaleTextView and a plain TextView under an attached TextScaler on screen, then moves
 * the text-size sheet's seek bar and checks that both resize live. Level 2 multiplies the sizes by
 * 1.3, and level 0 brings back the starting sizes.
 */
package app.util.zoom

import android.os.Looper
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ui.textscale.TextScaler
import app.ui.volume.VolumeFragment
import com.tz.gg.kits.textscale.TextScaleTextView
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZoomTest {

    @Test
    fun theTextSizeSheetZoomsTheScaledTextsLive() {
        Host.application()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val scaled = TextScaleTextView(activity)
        val base = scaled.textSize
        val plain = TextView(activity).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f) }
        val item = FrameLayout(activity).apply { addView(plain) }
        // The plain TextView is only expected to scale through this scaler, which is attached to
        // its container.
        TextScaler().attachTo(item)
        activity.setContentView(LinearLayout(activity).apply { addView(scaled); addView(item) })

        val sheet = VolumeFragment()
        sheet.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()

        // Starting from 0 makes the move to 2 a real change, because a SeekBar reports no change
        // when its progress already equals the new value.
        sheet.binding.seekBar.progress = 0
        sheet.binding.seekBar.progress = 2
        assertEquals(base * 1.3f, scaled.textSize, 0.01f)
        // 20 px times 1.3 gives 26 px.
        assertEquals(26f, plain.textSize, 0.01f)

        sheet.binding.seekBar.progress = 0
        assertEquals(base, scaled.textSize, 0.01f)
        assertEquals(20f, plain.textSize, 0.01f)
    }
}
