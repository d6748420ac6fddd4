package app.camera.face

import android.graphics.Bitmap
import android.os.Looper
import app.base.core.arch.common.model.SearchResource
import app.camera.face.result.FaceImage
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

// The photo scan's first step: the shot is compressed, turned back by its capture rotation, and the face
// (with its Base64 for the cloud request) handed to FaceConfig's listeners.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class CompressFaceCoroutineTest {

    @Test
    fun compressTurnsTheShotBackAndPublishesTheFace() {
        val app = Host.application()
        // a 200x100 shot
        val shot = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        val file = File(app.cacheDir, "shot.jpg")
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.JPEG, 100, it) }

        FaceConfig.faceIndex = 90
        FaceConfig.currentIndex = 1
        FaceConfig.compress(app, file.path)
        val end = System.currentTimeMillis() + 20_000
        while (FaceConfig.listeners.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val face = (FaceConfig.listeners.value as SearchResource.Success<FaceImage>).data!!
        val bitmap = face.bitmap!!
        // turned back by 90 degrees
        assertEquals(100, bitmap.width)
        assertEquals(200, bitmap.height)
        assertNotNull(face.filePath)
        assertEquals(FaceConfig.type, face.type)
    }
}
