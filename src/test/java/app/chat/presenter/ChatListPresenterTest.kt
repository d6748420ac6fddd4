package app.chat.presenter

import ad.slot.AdSlot
import android.os.Looper
import host.Host
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatListPresenterTest {

    private fun ChatListPresenter.awaitSize(size: Int): List<Any> {
        repeat(200) {
            if ((itemsSubject.value?.data?.size ?: 0) < size) {
                Thread.sleep(25)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        return itemsSubject.value!!.data!!
    }

    @Test
    fun aChannelsPageLoadsFromTheNewsServerWithAdsAtTwoAndSixAndTheNextPageIsAppended() {
        Host.application()
        val states = mutableListOf<String>()
        val view = object : LoadStateCallbacks {
            override fun onLoadStarted() { states += "started" }
            override fun onRefreshed() { states += "refreshed" }
            override fun onLoadFailed() { states += "failed" }
            override fun attach(name: String) {}
            override fun detach(name: String) {}
            override fun onBind() {}
            override fun showAdStatus(text: String) {}
            override fun hideAdStatus(text: String) {}
        }
        val presenter = ChatListPresenter(FeedRepository("tech"), view, null)

        presenter.loadItems(true)
        val first = presenter.awaitSize(12)
        assertEquals(12, first.size)
        assertEquals(listOf(2, 6), first.indices.filter { first[it] is AdSlot })
        val news = first.filterIsInstance<ListItem>()
        assertEquals((1..10).map { "Tech news $it" }, news.map { it.summary })
        // the odd items carry a picture, which the list loads into the item's image view
        assertEquals(1, news[0].items.size)
        assertEquals(0, news[1].items.size)
        assertEquals(listOf("started", "refreshed"), states)

        presenter.loadItems(false)
        val both = presenter.awaitSize(24)
        assertEquals(24, both.size)
        assertEquals(listOf(2, 6, 14, 18), both.indices.filter { both[it] is AdSlot })
        assertEquals(listOf("started", "refreshed"), states)
    }

    @Test
    fun aPageKeptInTheDiskCacheIsReadBackWithItsPictures() {
        Host.application()
        val page = listOf(FeedItem().apply { from = "cache"; title = "kept news"; content = "http://localhost/a" })
        // the item's pictures as the server sends them (a private field, set as Gson does)
        FeedItem::class.java.getDeclaredField("ids").apply { isAccessible = true }.set(page[0], "p1.png,p2.png")
        CacheWriteAction.invoke(page)
        assertTrue(ApiRegistry.resultCache.contains(page))
        var read: List<FeedItem>? = null
        repeat(200) {
            if (read == null) {
                read = Observable.create(ItemsOnSubscribe).onErrorReturnItem(emptyList()).blockingFirst().takeIf { it.isNotEmpty() }
                if (read == null) Thread.sleep(25)
            }
        }
        val item = read!!.single()
        assertEquals("kept news", item.title)
        assertEquals("cache", item.from)
        assertEquals(listOf("p1.png", "p2.png"), item.tags)
    }
}
