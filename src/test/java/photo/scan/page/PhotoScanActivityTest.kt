package photo.scan.page

import ad.splash.loader.RequestBuilder
import ad.splash.loader.SplashAdLoader
import ad.status.AdSpec
import ad.status.AdSpecList
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import app.ad.binding.AdController
import app.camera.face.FaceConfig
import app.camera.progress.AdDialogFragment
import app.media.model.Resource
import app.ui.dialog.MessageDialogFragment
import com.alibaba.android.arouter.exception.HandlerException
import host.Host
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

// The scan: the shot is compressed, and the progress dialog shows it with an ad; it closes once the ad
// has loaded and the 3 s progress has run, and the page opens the result.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class PhotoScanActivityTest {
    // the page's next step opens the result page by a hidden (empty) path, which ARouter refuses; the refusal
    // reaches RxJava's error handler (the app's crash handler would end the process)
    private val errors = mutableListOf<Throwable>()

    @After
    fun resetErrors() = RxJavaPlugins.reset()

    private fun startScan(): PhotoScanActivity {
        val app = Host.application()
        RxJavaPlugins.setErrorHandler { errors += it }
        // the progress animation runs by the clock, as on a phone (not all at once on the first idle)
        ShadowChoreographer.setPaused(true)
        SplashAdLoader.getInstance().value = AdController()
        RequestBuilder.getInstance().filters.clear()
        // the dialog's ad position is a hidden name (empty here)
        RequestBuilder.getInstance().requestQueue.value =
            Resource(0, "", AdSpecList(listOf(AdSpec("", "express", "s1"))))
        val file = File(app.cacheDir, "scan.jpg")
        file.outputStream().use { Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        FaceConfig.listeners.value = null
        // the extra's key is a hidden string, empty here
        return Robolectric.buildActivity(PhotoScanActivity::class.java,
            Intent(app, PhotoScanActivity::class.java).putExtra("", file.path)).setup().get()
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun theDialogWaitsForTheAdAndTheProgressThenThePageOpensTheResult() {
        val activity = startScan()
        idle(100)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AdDialogFragment>().single()
        // the ad shows in the dialog
        assertEquals(1, dialog.binding.adContainer.childCount)
        idle(1500)
        assertTrue(dialog.isAdded)
        assertTrue(dialog.binding.progressBar.progress in 1..98)
        // the compressed face is published for the result page
        val end = System.currentTimeMillis() + 20_000
        while (FaceConfig.listeners.value == null && System.currentTimeMillis() < end) { idle(20); Thread.sleep(20) }
        assertNotNull(FaceConfig.listeners.value)

        idle(2000)
        assertFalse(dialog.isAdded)
        assertEquals(100, dialog.binding.progressBar.progress)
        assertTrue(errors.single().cause is HandlerException)
    }

    @Test
    fun closeAsksFirstAndOkLetsTheDialogClose() {
        val activity = startScan()
        idle(100)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AdDialogFragment>().single()
        dialog.binding.dismissButton.performClick()
        idle(100)
        val ask = activity.supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().single()
        // while the popup is open, the finished progress doesn't close the dialog
        idle(3500)
        assertTrue(dialog.isAdded)
        // go on: the dialog closes now that the progress has run
        ask.binding.confirmButton.performClick()
        idle(100)
        assertFalse(dialog.isAdded)
        assertTrue(errors.single().cause is HandlerException)
    }

    @Test
    fun cancellingTheCloseClosesThePage() {
        val activity = startScan()
        idle(100)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AdDialogFragment>().single()
        dialog.binding.dismissButton.performClick()
        idle(100)
        activity.supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().single()
            .binding.neutralButton.performClick()
        idle(100)
        assertFalse(dialog.isAdded)
        assertTrue(activity.isFinishing)
    }
}
