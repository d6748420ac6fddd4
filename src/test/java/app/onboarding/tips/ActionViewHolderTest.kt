/*
 * Checks scene 19, ActionViewHolder, a cache-clean scene that is due only when its total exceeds
 * 20 MB. Its step page is a MainPageFragment that gets the scene through AdSplashViewModel. That
 * page deletes the files listed under the scene's entries, takes their sizes off the total, and
 * reports success through pendingCallback.
 */
package app.onboarding.tips

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.media.model.MediaItem
import app.media.model.MenuEntry
import app.popup.scenes.AdRequestParams
import app.push.receiver.AdSplashViewModel
import app.ui.home.detail.MainPageFragment
import host.Host
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActionViewHolderTest {

    @Test
    fun sceneNineteenIsDueAboveTwentyMegabytesAndItsStepPageCleansTheReportedFiles() {
        // The files sit in a folder named after the entry's package. Only log.txt is listed, so
        // keep.db must survive.
        val root = File(Host.application().cacheDir, "com.example.app").apply { mkdirs() }
        val file = File(root, "log.txt").apply { writeBytes(ByteArray(50)) }
        val kept = File(root, "keep.db").apply { writeBytes(ByteArray(10)) }
        val scene = ActionViewHolder()
        scene.items += MenuEntry(title = "App", packageName = "com.example.app", size = 50,
            files = listOf(MediaItem("com.example.app", 0, 0, "", "", 0, 50, file.path, null, -1, null)))
        // Exactly 20 MB, which is 20,971,520 bytes, is not enough. Adding 60 bytes makes the scene
        // due.
        scene.totalBytes = 20L * 1024 * 1024
        assertFalse(scene.shouldShow(null))
        scene.totalBytes += 60
        assertTrue(scene.shouldShow(null))

        // its card parses hidden colours (throws here), so the popup's view model is handed the scene as its registry would
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val vm = ViewModelProvider(activity)[AdSplashViewModel::class.java]
        vm.adRequest = scene
        vm.adResponse = AdRequestParams(19, true)
        val page = MainPageFragment()
        var result: Boolean? = null
        page.pendingCallback = app.media.model.BiConsumer { _, done -> result = done }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(3, page.binding.recyclerView.adapter!!.itemCount)
        assertFalse(file.exists())
        assertTrue(kept.exists())
        // The listed 50-byte file comes off 20,971,580, leaving 20,971,530, which is 20 MB plus
        // 10.
        assertEquals(20L * 1024 * 1024 + 10, scene.totalBytes)
        // Ten more seconds let the steps finish, and the callback then receives done as true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(true, result)
    }
}
