/*
 * Feeds ImageServer two wallpapers and one template category, then waits for the view model's
 * background load. It checks that the wallpapers keep the server's order, that IdComparator
 * reorders them, and that the single template's url comes back through the repository.
 */
package app.wallpaper.viewmodel

import android.os.Looper
import app.image.model.ImageCategory
import app.image.model.ImageItem
import host.Host
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ImageServer
import wallpaper.repository.ImageNetDataRepository
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WallpaperViewModelTest {

    /**
     * Builds an item whose name is "w" plus imgSort, with its urls made from imgSort and its
     * remaining fields fixed.
     */
    private fun wallpaper(type: String, typeSort: String, imgSort: String) =
        ImageItem(imgSort, typeSort, "w$imgSort", type, "http://img/$imgSort.jpg", "http://img/p$imgSort.jpg", "1", "3", "4")

    @Test
    fun wallpapersAndTemplatesComeFromTheConfigServer() {
        Host.application()
        ImageServer.wallpapers = listOf(wallpaper("sky", "2", "5"), wallpaper("sea", "1", "7"))
        ImageServer.images = listOf(ImageCategory("1", "1", "red", "color", "http://img/r.png", null, "9", "2"))

        val viewModel = WallpaperViewModel()
        val deadline = System.currentTimeMillis() + 20000
        // The load runs off the main thread and posts back, so the loop advances the main looper
        // in 50 ms steps with short real sleeps. It stops once a current wallpaper appears or 20 s
        // pass.
        while (viewModel.currentWallpaper.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }

        val wallpapers = viewModel.selectedWallpaper.value!!.imgArr
        assertEquals(listOf("w5", "w7"), wallpapers.map { it.name })
        assertEquals(listOf("sea", "sky"), wallpapers.sortedWith(IdComparator<ImageItem>()).map { it.type })
        val templates = runBlocking { ImageNetDataRepository().getImageDataFromNet() }.imgArr
        assertEquals("http://img/r.png", templates.single().url)
    }
}
