package app.search.ui

import app.common.cache.CacheManager
import android.os.Looper
import app.core.di.AppComponentHolder
import host.Host
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {

    // the cache key of the hot words is a hidden string (empty here)
    private fun cacheWords(json: String, ageMillis: Long) = runBlocking {
        Host.application()
        CacheManager.getInstance().putCache("", json)
        val dir = File(AppComponentHolder.baseAppComponent.context().cacheDir, "json")
        dir.listFiles()!!.forEach { it.setLastModified(System.currentTimeMillis() - ageMillis) }
    }

    @Test
    fun freshCachedHotWordsAreTheSearchSuggestions() {
        cacheWords("""[{"keyword":"rain"},{"keyword":"snow"}]""", 60_000)
        val words = runBlocking { SearchViewModel().fetchHotwords() }
        assertEquals(listOf("rain", "snow"), words.map { it.text })
    }

    @Test
    fun staleWordsStayWhenTheHotWordServerCannotBeReached() {
        // older than an hour: the view model asks the hot-word service, whose address is hidden (empty here) and fails
        cacheWords("""[{"keyword":"fog"}]""", 2 * 3_600_000L)
        val words = runBlocking { SearchViewModel().fetchHotwords() }
        assertEquals(listOf("fog"), words.map { it.text })
    }

    @Test
    fun aNewViewModelLoadsUpToTenHotWordsAndSuggestsOne() {
        cacheWords((1..12).joinToString(",", "[", "]") { """{"keyword":"w$it"}""" }, 60_000)
        val model = SearchViewModel()
        model.hotwordsData.observeForever {}
        val deadline = System.currentTimeMillis() + 20_000
        while (model.hotwords.value?.isSuccess() != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // the first ten cached words, shuffled; the first of them is the suggestion
        val words = model.hotwords.value!!.data!!.map { it.text }
        assertEquals((1..10).map { "w$it" }.toSet(), words.toSet())
        assertEquals(words.first(), model.hotwordsData.value!!.data!!.text)
    }
}
