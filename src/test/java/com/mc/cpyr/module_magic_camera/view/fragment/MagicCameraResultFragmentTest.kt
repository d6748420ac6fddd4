package com.mc.cpyr.module_magic_camera.view.fragment

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.base.core.arch.common.model.SearchResource
import app.camera.face.FaceConfig
import app.camera.face.result.FaceImage
import app.camera.media.ImageUtils
import app.fullscreen.FullScreenActivity
import com.airbnb.lottie.LottieTask
import com.facecam.core.camera.dialog.MagicErrorDialog
import com.facecam.core.result.ui.dialog.MagicResultLoadingDialogFragment
import com.mc.cpyr.lib_camera.FaceType
import host.Host
import net.gandroidkuj.ujbctseasy.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MagicCameraResultFragmentTest {

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private var page: FragmentActivity? = null

    @After
    fun forgetTheFace() {
        FaceConfig.listeners.value = null // the scan's face outlives the test in its static holder
        // and so would the page's watch on it, into later tests (stopping the page asks a service the host lacks)
        page?.supportFragmentManager?.fragments?.forEach { FaceConfig.listeners.removeObservers(it) }
    }

    private fun openResultPage(): FragmentActivity {
        // the route extra's key is a hidden string, empty here
        val intent = Intent(Host.application(), FullScreenActivity::class.java).putExtra("", "/magic/camera/result")
        page = Robolectric.buildActivity(FullScreenActivity::class.java, intent)
            .create().start().postCreate(null).resume().get() as FragmentActivity
        return page!!
    }

    @Test
    fun anEffectTheCloudCannotMakeIsToldAndOkClosesThePage() {
        Host.application()
        LottieTask.EXECUTOR = java.util.concurrent.Executor { } // the ad dialog's animation (hidden name) never loads here
        // the face's Base64 is no picture: the cloud refuses the age change (HTTP 400)
        val face = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)
        FaceConfig.listeners.value = SearchResource.Success(FaceImage("face.jpg", face, "bm8gcGljdHVyZQ==", FaceType.AGE_CHANGE))
        val activity = openResultPage()
        waitFor { activity.supportFragmentManager.fragments.any { it is MagicErrorDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<MagicErrorDialog>().single()
        dialog.requireDialog().findViewById<View>(R.id.btn_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theCloudSwapsTheFaceAndTheEffectIsSavedToTheGallery() {
        val app = Host.application()
        LottieTask.EXECUTOR = java.util.concurrent.Executor { } // the ad dialog's animation (hidden name) never loads here
        // the scan hands on the face as it does after compressing the shot
        val face = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(220, 120, 30)) }
        FaceConfig.type = FaceType.SWAP_GENDER
        FaceConfig.listeners.value =
            SearchResource.Success(FaceImage("face.jpg", face, ImageUtils.encodeToBase64(face), FaceType.SWAP_GENDER))
        val activity = openResultPage()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<MagicCameraResultFragment>().single()

        // the page asks the cloud stand-in for the selected template's swap: red and blue trade places
        waitFor { page.itemList.getOrNull(1)?.result != null }
        val pixel = page.itemList[1].result!!.bitmap!!.getPixel(8, 8)
        assertTrue("swapped: ${Integer.toHexString(pixel)}", Color.blue(pixel) > 180 && Color.red(pixel) < 70)
        // the effect shows without the spinner over it
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.loading_group).visibility)

        // save opens the save dialog, whose button puts the effect in the gallery (the media store's images)
        Robolectric.setupContentProvider(MediaImages::class.java, MediaStore.AUTHORITY)
        val image = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(MediaImages.IMAGE, image)
        page.requireView().findViewById<View>(R.id.btn_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<MagicResultLoadingDialogFragment>().single()
        dialog.requireDialog().findViewById<View>(R.id.btn_ok).performClick()
        waitFor { page.itemList[1].isSaved }
        assertTrue(page.itemList[1].isSaved)
        // the save tells its outcome in a toast, not in the page's error dialog
        assertTrue(activity.supportFragmentManager.fragments.none { it is MagicErrorDialog })
        val file = BitmapFactory.decodeByteArray(image.toByteArray(), 0, image.size())
        assertTrue(Color.blue(file.getPixel(8, 8)) > 180)
    }

    @Test
    fun anEffectStaysWithTheModelItWasAskedForWhenAnotherIsChosenMeanwhile() {
        Host.application()
        LottieTask.EXECUTOR = java.util.concurrent.Executor { } // the ad dialog's animation (hidden name) never loads here
        FaceConfig.listeners.value = null // the page opens before the scan hands on a face
        val activity = openResultPage()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<MagicCameraResultFragment>().single()
        // the face arrives on the open page, which asks the cloud for the selected age (the second item)
        val face = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(220, 120, 30)) }
        FaceConfig.listeners.value =
            SearchResource.Success(FaceImage("face.jpg", face, ImageUtils.encodeToBase64(face), FaceType.AGE_CHANGE))
        // before the answer is handed to the page, the next age is chosen
        page.modelAdapter.getOnItemClickListener()!!.onItemClick(page.modelAdapter, page.requireView(), 2)
        waitFor { page.itemList.drop(1).any { it.result != null } }
        assertNotNull(page.itemList[1].result)
        assertNull(page.itemList[2].result)
    }
}

/** The phone's media store of images, as far as a save needs it: a new image is [IMAGE] (its stream the test's). */
class MediaImages : ContentProvider() {
    companion object {
        val IMAGE: Uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")
    }
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri = IMAGE
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}
