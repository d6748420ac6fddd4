package photo.picture

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.camera.face.FaceConfig
import com.bumptech.glide.Glide
import com.wuzy.photoviewex.PhotoView
import host.Host
import net.gandroidkuj.ujbctseasy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PictureActivityTest {

    @Test
    fun showsThePictureItIsHandedUnderTheEffectsNameAndBackCloses() {
        val app = Host.application()
        // Glide is one per process; the test JVM keeps it from earlier tests, bound to their application and its deleted
        // cache directory: this test starts with its own, as the app's process does
        Glide.tearDown()
        val file = File(app.cacheDir, "picture.png")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // the extra's key is a hidden string, empty here
        val activity = Robolectric.buildActivity(PictureActivity::class.java,
            Intent(app, PictureActivity::class.java).putExtra("", file.path)).setup().get()
        val photo = activity.findViewById<PhotoView>(R.id.lny_photo)
        val deadline = System.currentTimeMillis() + 20000
        while (photo.drawable == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }

        assertEquals(FaceConfig.type.value, activity.findViewById<TextView>(R.id.lny_title).text.toString())
        assertNotNull(photo.drawable)
        assertEquals(0.5f, photo.minimumScale)
        // back closes the page
        activity.findViewById<View>(R.id.lny_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
