/*
 * Serves a fixed list of eight feed tabs as a PageSource. fetchLatest builds TabInfo entries from
 * numeric ids and labels and emits them in one list. fetchPage always fails, so this source yields
 * no items.
 */
package app.cpu.ad.impl

import app.chat.presenter.ApiRegistry
import app.chat.presenter.FeedItem
import app.chat.presenter.TabInfo
import app.core.text.codec.string.Decoder
import common.text.StringDecoder
import io.reactivex.rxjava3.core.Observable

class CpuFieldListProvider : ApiRegistry.PageSource {
    // Adds a tab entry with the given id and label to the list
    fun addItem(tabs: MutableList<TabInfo>, id: Int, label: String) {
        // The id is stored as its decimal string, so 1057 becomes "1057". The third argument is
        // the same for every tab.
        tabs.add(TabInfo(label, id.toString(), StringDecoder.decode(byteArrayOf(), 113)))
    }

    override fun fetchLatest(): Observable<List<TabInfo>> {
        // The capacity of 25 is more than the eight entries added. The order of the addItem calls
        // is the order of the emitted list.
        val tabs: MutableList<TabInfo> = ArrayList<TabInfo>(25).apply {
            addItem(this, 1057, StringDecoder.decode(byteArrayOf(), 226))
            addItem(this, 1064, StringDecoder.decode(byteArrayOf(), 109))
            addItem(this, 1060, Decoder.decode(byteArrayOf(), 13))
            addItem(this, 1059, Decoder.decode(byteArrayOf(), 201))
            addItem(this, 1063, StringDecoder.decode(byteArrayOf(), 155))
            addItem(this, 1066, StringDecoder.decode(byteArrayOf(), 36))
            addItem(this, 1061, Decoder.decode(byteArrayOf(), 118))
            addItem(this, 1062, StringDecoder.decode(byteArrayOf(), 176))
        }
        // Emits the list once and completes, and each call builds a new list.
        return Observable.just(tabs)
    }

    /**
     * Every page request fails with IllegalStateException, whatever the page and size.
     */
    override fun fetchPage(page: Int, size: Int): Observable<List<FeedItem>> =
        Observable.error(IllegalStateException(Decoder.decode(byteArrayOf(), 59)))
}
