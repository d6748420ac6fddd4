/*
 * Serves a fixed list of twelve feed tabs as a PageSource, with CpuAdRequest as its user.
 * fetchLatest builds TabInfo entries from numeric ids and labels and emits them as one list.
 * fetchPage always signals an error, so tabs are the only data this source provides.
 */
package app.cpu.ad.impl

import app.chat.presenter.ApiRegistry
import app.chat.presenter.FeedItem
import app.chat.presenter.TabInfo
import app.core.text.codec.string.Decoder
import common.text.StringDecoder
import io.reactivex.rxjava3.core.Observable

class CpuFieldListProviderAlt : ApiRegistry.PageSource {
    // Adds a tab entry with the given id and label to the list
    fun addItem(tabs: MutableList<TabInfo>, id: Int, label: String) {
        // The id becomes its decimal string, so 1022 becomes "1022". Every tab gets the same third
        // argument.
        tabs.add(TabInfo(label, id.toString(), StringDecoder.decode(byteArrayOf(), 217)))
    }

    override fun fetchLatest(): Observable<List<TabInfo>> {
        // The capacity of 25 is more than the twelve entries added. The emitted order follows
        // these calls, not the numeric ids; for example, 1022 comes before 1006.
        val tabs: MutableList<TabInfo> = ArrayList<TabInfo>(25).apply {
            addItem(this, 1022, StringDecoder.decode(byteArrayOf(), 212))
            addItem(this, 1081, StringDecoder.decode(byteArrayOf(), 198))
            addItem(this, 1043, Decoder.decode(byteArrayOf(), 69))
            addItem(this, 1025, Decoder.decode(byteArrayOf(), 36))
            addItem(this, 1042, StringDecoder.decode(byteArrayOf(), 105))
            addItem(this, 1080, Decoder.decode(byteArrayOf(), 129))
            addItem(this, 1035, StringDecoder.decode(byteArrayOf(), 80))
            addItem(this, 1007, Decoder.decode(byteArrayOf(), 155))
            addItem(this, 1012, StringDecoder.decode(byteArrayOf(), 66))
            addItem(this, 1034, StringDecoder.decode(byteArrayOf(), 88))
            addItem(this, 1006, StringDecoder.decode(byteArrayOf(), 2))
            addItem(this, 1068, StringDecoder.decode(byteArrayOf(), 249))
        }
        // A new list is built on each call and emitted once, after which the Observable completes.
        return Observable.just(tabs)
    }

    /**
     * Every call errors with IllegalStateException, whatever the page and size, and returns no
     * items.
     */
    override fun fetchPage(page: Int, size: Int): Observable<List<FeedItem>> =
        Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 7)))
}
