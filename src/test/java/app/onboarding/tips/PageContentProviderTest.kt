/*
 * Tests scene 20, which looks for a downloaded package archive whose package name matches what
 * checkReady is given. The first test plants a file in Download and registers archive info for its
 * path with the shadow package manager. The scene then finds it, keeps it in fragmentRef and shows
 * one toast. The scene's second step deletes the file and clears the reference before failing on
 * the card. The second test shows that the scene's result page reports false when the view model
 * holds another scene.
 */
package app.onboarding.tips

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.popup.scenes.AdRequestParams
import app.push.receiver.AdSplashViewModel
import host.Host
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PageContentProviderTest {

    @Test
    fun sceneTwentyFindsTheArchiveOfThePackageAndItsStepDeletesItThenStopsAtTheHiddenColour() {
        val app = Host.application()
        val apk = File(Environment.getExternalStorageDirectory(), "Download/demo.apk")
        apk.parentFile!!.mkdirs()
        // The file is 2048 zero bytes; the shadow package manager answers for this path through
        // the info registered below, not from the file's content.
        apk.writeBytes(ByteArray(2048))
        val info = PackageInfo().apply {
            packageName = "com.example.demo"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.demo"; nonLocalizedLabel = "Demo" }
        }
        shadowOf(app.packageManager).setPackageArchiveInfo(apk.path, info)
        val scene = PageContentProvider()
        runBlocking {
            assertFalse(scene.checkReady(""))
            // A different package name finds nothing, even though an archive exists.
            assertFalse(scene.checkReady("com.example.other"))
            assertTrue(scene.checkReady("com.example.demo"))
        }
        // Idles the main looper so that anything the check posted, including the toast counted
        // below, has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(apk.path, scene.fragmentRef.get()!!.path)
        assertEquals(1, ShadowToast.shownToastCount())
        // the second step deletes the archive and clears it, then builds the card, whose hidden colour throws
        val steps = scene.shelfGroup!!.items
        assertEquals(3, steps.size)
        // Index 1 is the second of the three steps. Its predicate suspends, so runBlocking runs
        // it. The two asserts that follow show that the deletion and clearing happen before the
        // throw.
        assertThrows(RuntimeException::class.java) { runBlocking { steps[1].predicate() } }
        assertFalse(apk.exists())
        assertNull(scene.fragmentRef.get())
    }

    @Test
    fun itsResultPageReportsNotDoneForAnotherScene() {
        Host.application()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        // The view model is set to scene 7 rather than 20, and that is why the page below reports
        // false.
        assertTrue(ViewModelProvider(activity)[AdSplashViewModel::class.java].init(AdRequestParams(7, true)))
        var result: Boolean? = null
        val page = PageContentProvider().createFragment(app.media.model.BiConsumer { _, done -> result = done })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Lets the page's start-up work run, so its callback has fired before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, result)
    }
}
