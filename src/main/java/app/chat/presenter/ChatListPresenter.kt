package app.chat.presenter

import ad.slot.AdSlot
import app.base.arch.data.state.live.Resource
import app.base.arch.data.state.live.ResourceLiveData
import app.base.arch.data.state.rx.SchedulerProvider
import app.cache.store.AppConfig
import app.cpu.ad.impl.CpuAdInfo
import app.cpu.ad.impl.CpuAdItem
import app.ui.items.holder.ItemIds
import app.ui.items.holder.PrimaryItemHolder
import app.ui.items.holder.SecondaryItemHolder
import app.util.text.codec.strings.StringDecoder
import app.chat.presenter.LoadStateCallbacks
import java.util.LinkedList
import oO00OO00.o0O0O00.o0OoooO0
import oO00OO00.o0O0O00.o0o0O0oo
import oo0OO00o.ooO0o0Oo.ooO0o0Oo.o000O.oOOOo0Oo
import oo0OO00o.ooO0o0Oo.ooO0o0Oo.o000O.ooO0o0Oo
import oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOooOO.oooo0O0o
import app.chat.presenter.PageSource

class ChatListPresenter(
    val pageSource: PageSource,
    val view: LoadStateCallbacks,
    val scheduler: SchedulerProvider
) : o0o0O0oo() {

    val itemsSubject = ResourceLiveData<List<Any>>()
    val pendingSubject = o0OoooO0<Int>()
    val state = PendingQueue()
    val disposables = ooO0o0Oo()
    var loadedPages = 0
    var loadDisposable: oOOOo0Oo? = null

    class PendingQueue {
        val ids = LinkedList<Int>()
    }

    /** Handles the pending position, if one was set, and clears it. */
    fun requestNextPage() {
        val position = pendingSubject.o0oOooOO() ?: return
        pendingSubject.oO00OO00(null)
        val d = oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOoO0.o0oOoO0.o0oOooOO.o0oOooOO(NextPageSource)
            .oOoOoOOo(oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0OOo0o0.ooO0o0Oo.o000O_3)
            .o0oOoo0(ToSignalMapper, false, Int.MAX_VALUE)
            .oOO0O0(ResetConsumer)
            .ooOO0Oo0(oo0OO00o.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.o000O.oOOOo0Oo.ooO0o0Oo())
            .o0oOooOO(StackDrainTask(this@ChatListPresenter))
            .ooOo0Oo(
                ListInserter(this@ChatListPresenter, position), ErrorLogger,
                oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOoO0.oOOOo0Oo.ooO0o0Oo.o000O
            )
        disposables.oOOOo0Oo(d)
    }

    override fun o0oOoO0() {
        disposables.dispose()
    }

    /** Loads the next page of items; with [reset] the paging starts over. */
    fun loadItems(reset: Boolean) {
        var isEmpty = false
        if (reset) {
            loadedPages = 0
            state.ids.clear()
            loadDisposable?.dispose()
            isEmpty = itemsSubject.o0oOooOO()?.data.isNullOrEmpty()
        }
        if (loadDisposable?.isDisposed != false) {
            val page = if (isEmpty) 0 else loadedPages + 1
            val d = pageSource.fetchPage(page, 10)
                .oOO0O0(ResultLogger)
                .oOOo000O(ItemMapper)
                .ooOO0Oo0(oo0OO00o.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.o000O.oOOOo0Oo.ooO0o0Oo())
                .o0oOooOO { loadDisposable = null }
                .oOO0O0 {
                    if (reset) view.onLoadStarted()
                }
                .ooOo0Oo({
                    loadedPages++
                    val new = (it as List<Any>).toMutableList()
                    // decodes the inline-encrypted slot text
                    val bytes = byteArrayOf()
                    var i = 11
                    while (i >= 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        i--
                    }
                    bytes[0] = (bytes[0].toInt() xor 206).toByte()
                    val slotText = String(bytes, Charsets.UTF_8)
                    insertMessage(new, 2, slotText).also {
                        insertMessage(new, 6, slotText)
                    }
                    if (reset) {
                        itemsSubject.oO00OO00(Resource.Success(new))
                        view.onRefreshed()
                    } else {
                        val newList = (itemsSubject.o0oOooOO()?.data ?: emptyList()).toMutableList()
                        newList.addAll(new)
                        itemsSubject.oO00OO00(Resource.Success(newList))
                    }

                    val logger = AppConfig.prefs
                    // decodes the inline-encrypted log prefix
                    val titleBytes = byteArrayOf()
                    var j = 18
                    while (j >= 1) {
                        titleBytes[j] = (titleBytes[j].toInt() xor titleBytes[j - 1].toInt()).toByte()
                        j--
                    }
                    titleBytes[0] = (titleBytes[0].toInt() xor 255).toByte()
                    logger.debug(
                        "${String(titleBytes, Charsets.UTF_8)}${StringDecoder.decode(byteArrayOf(), 174)}${new.size}" +
                            "${oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(), 55)}${itemsSubject.o0oOooOO()?.data?.size ?: 0}"
                    )
                }, { error ->
                    AppConfig.prefs.error(error, StringDecoder.decode(byteArrayOf(), 70))
                    var result = itemsSubject.o0oOooOO()
                    if (result?.data.isNullOrEmpty()) {
                        // decodes the inline-encrypted error text
                        val bytes = byteArrayOf()
                        var i = 12
                        while (i >= 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                            i--
                        }
                        bytes[0] = (bytes[0].toInt() xor 233).toByte()
                        result = Resource.Error(String(bytes, Charsets.UTF_8), null)
                    }
                    itemsSubject.oO00OO00(result)
                    val current = itemsSubject.o0oOooOO()
                    if ((current == null || current.isFailure()) && reset) view.onLoadFailed()
                }, oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOoO0.oOOOo0Oo.ooO0o0Oo.o000O)
            loadDisposable = d
            disposables.oOOOo0Oo(d)
        }
    }

    // inserts an ad slot at [position], clamped to the list size, with a randomly picked holder
    fun insertMessage(list: MutableList<Any>, position: Int, value: String) {
        val ids = ItemIds.ids
        list.add(
            if (position > list.size) list.size else position,
            AdSlot(
                value, when (ids[(ids.size * Math.random()).toInt()]) {
                    1 -> {
                        SecondaryItemHolder()
                    }

                    2 -> {
                        SecondaryItemHolder()
                    }

                    3 -> {
                        PrimaryItemHolder()
                    }

                    else -> {
                        SecondaryItemHolder()
                    }

                }
            )
        )
    }

    object ItemMapper : oooo0O0o<Any, Any> {
        override fun apply(t: Any): Any {
            return (t as List<FeedItem>).map {
                if (it is CpuAdInfo) {
                    CpuAdItem(oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(), 211), it)
                } else {
                    ListItem(oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(), 138), it)
                }
            }
        }
    }

    object ResultLogger : oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOooOO.o0oOoO0<oOOOo0Oo?> {
        override fun accept(t: oOOOo0Oo?) {
            val logger = AppConfig.prefs
            // decodes the inline-encrypted log text
            val bytes = byteArrayOf()
            var i = 21
            while (i >= 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                i--
            }
            bytes[0] = (bytes[0].toInt() xor 47).toByte()
            logger.debug(String(bytes, Charsets.UTF_8))
        }
    }
}
