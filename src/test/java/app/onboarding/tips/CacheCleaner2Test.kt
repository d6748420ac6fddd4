/*
 * Checks CacheCleaner2's clean step and its threshold. The scene holds menu entries whose files
 * list cache paths. The first item of its shelf group deletes those paths, folders included, and
 * lowers totalCacheSize by their listed sizes.
 */
package app.onboarding.tips

import app.media.model.MediaItem
import app.media.model.MenuEntry
import host.Host
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CacheCleaner2Test {

    @Test
    fun theCleanStepDeletesTheReportedCacheFilesAndTakesTheirSizeOffTheTotal() {
        val root = File(Host.application().cacheDir, "com.example.game").apply { mkdirs() }
        val folder = File(root, "img").apply { mkdirs() }
        File(folder, "a.tmp").writeBytes(ByteArray(100))
        val file = File(root, "log.txt").apply { writeBytes(ByteArray(50)) }
        val kept = File(root, "keep.db").apply { writeBytes(ByteArray(10)) }
        // Each MediaItem carries the owning package, its size and the path to delete.
        fun item(f: File, size: Long) = MediaItem("com.example.game", 0, 0, "", "", 0, size, f.path, null, -1, null)
        val scene = CacheCleaner2()
        scene._cacheItemsInternal += MenuEntry(title = "Game", packageName = "com.example.game", size = 150,
            files = listOf(item(folder, 100), item(file, 50)))
        scene.totalCacheSize = 160

        // predicate is a suspend function, so runBlocking waits for the deletion before the file
        // checks run.
        assertTrue(runBlocking { scene.shelfGroup!!.items[0].predicate() })

        assertFalse(folder.exists())
        assertFalse(file.exists())
        assertTrue(kept.exists())
        // 160 minus the listed 100 and 50 leaves 10. That is the size of keep.db, which was never
        // listed.
        assertEquals(10, scene.totalCacheSize)
    }

    @Test
    fun theCacheSceneIsDueOnlyAboveTwentyMegabytes() {
        val scene = CacheCleaner2()
        // 20 MB is 20,971,520 bytes. At that value the scene stays hidden, and one byte more makes
        // it due.
        scene.totalCacheSize = 20L * 1024 * 1024
        assertFalse(scene.shouldShow(null))
        scene.totalCacheSize += 1
        assertTrue(scene.shouldShow(null))
    }
}
