package app.background.edit

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import app.base.core.arch.common.model.SearchResource
import app.camera.face.result.FaceImage
import app.image.model.ImageCategory
import host.Host
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.ImageServer
import java.io.File
import java.time.Duration

// The change-background editor: the photo it is started with is compressed, its portrait cut out by the cloud
// (the stand-in server) and shown as the sticker over the background.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class BackgroundEditActivityTest {

    @Test
    fun thePhotoIsCompressedSegmentedAndShownAsTheSticker() {
        val app = Host.application()
        // the template strip's backgrounds
        ImageServer.images = listOf(ImageCategory("1", "1", "sea", "nature", "file:///sea.jpg", null, "3", "1"))
        val photo = File(app.cacheDir, "portrait.jpg")
        photo.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, it) }
        // the start extras' keys are hidden strings (empty here): their one value is the photo's path
        val intent = Intent(app, BackgroundEditActivity::class.java).putExtra("", photo.path)
        val activity = Robolectric.buildActivity(BackgroundEditActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 20_000
        while (activity.stickerView.stickers.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }

        // the compressed photo went to the cloud (as Base64) and its answer is the one sticker
        assertNotNull((activity.mainViewModel.groups.value as SearchResource.Success<FaceImage>).data!!.filePath)
        assertNotNull((activity.stickerView.stickers.single().drawable as BitmapDrawable).bitmap)
        // the loading dialog closed with the answer
        assertFalse(activity.repository.value.isAdded)
    }
}
