/*
 * Loads a paged feed from pageSource into itemsSubject and inserts ad slots into each page.
 * loadItems fetches ten items per page on an RxJava stream and maps each item to an ad or list
 * wrapper. On the main thread it inserts two AdSlot entries, then either replaces the list (on
 * reset) or appends to it. loadedPages and loadDisposable are the shared paging state: a load in
 * flight blocks further non-reset calls. requestNextPage consumes a position from pendingSubject
 * and hands it to ListInserter, and every subscription is gathered in disposables so onCleared
 * ends them all.
 */
package app.chat.presenter

import ad.slot.AdSlot
import app.base.core.arch.common.model.SearchResource as Resource
import app.common.base.data.ResourceLiveData
import app.cache.store.AppConfig
import app.cpu.ad.impl.CpuAdInfo
import app.cpu.ad.impl.CpuAdItem
import app.ui.items.holder.ItemIds
import app.ui.items.holder.PrimaryItemHolder
import app.ui.items.holder.SecondaryItemHolder
import app.util.text.codec.strings.StringDecoder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.LinkedList
import app.chat.presenter.ApiRegistry.PageSource

class ChatListPresenter(
    val pageSource: PageSource,
    val view: LoadStateCallbacks,
    val scheduler: Any?
) : ViewModel() {

    /**
     * Holds the whole list shown so far; each successful load replaces the value with a new list
     * rather than changing the old one.
     */
    val itemsSubject = ResourceLiveData<List<Any>>()
    /**
     * A position waiting for requestNextPage; null means nothing is pending.
     */
    val pendingSubject = MutableLiveData<Int?>()
    val state = PendingQueue()
    val disposables = CompositeDisposable()
    /**
     * Counts successful page loads since the last reset and decides which page is fetched next.
     */
    var loadedPages = 0
    /**
     * Non-null while a page load is running; the doFinally step below sets it back to null.
     */
    var loadDisposable: Disposable? = null

    class PendingQueue {
        val ids = LinkedList<Int>()
    }

    /** Handles the pending position, if one was set, and clears it. */
    fun requestNextPage() {
        // The pending position is cleared before subscribing, so a repeated call for the same
        // position does no work.
        val position = pendingSubject.value ?: return
        pendingSubject.value = null
        // Work runs on the io scheduler, and the results reach ListInserter on the main thread
        // together with the captured position.
        val d = Observable.create(ElapsedTimeEmitter)
            .subscribeOn(Schedulers.io())
            .flatMap(ToSignalMapper, false, Int.MAX_VALUE)
            .doOnSubscribe(ResultLogger)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(StackDrainTask(this@ChatListPresenter))
            .subscribe(
                ListInserter(this@ChatListPresenter, position), ErrorLogger2,
                Functions.EMPTY_ACTION
            )
        disposables.add(d)
    }

    override fun onCleared() {
        // Cancels every page load and insert still running when the ViewModel goes away.
        disposables.dispose()
    }

    /** Loads the next page of items; with [reset] the paging starts over. */
    fun loadItems(reset: Boolean) {
        // True only on a reset while the current list is missing or empty.
        var isEmpty = false
        if (reset) {
            loadedPages = 0
            state.ids.clear()
            // Disposing the running load makes the isDisposed check below pass, so a reset always
            // starts a fresh request.
            loadDisposable?.dispose()
            isEmpty = itemsSubject.value?.data.isNullOrEmpty()
        }
        // True when no load exists or the last one is disposed, so a non-reset call made during a
        // load is ignored.
        if (loadDisposable?.isDisposed != false) {
            // Example: a reset with items already shown gives page 1, a reset with an empty list
            // gives page 0, and a later call with loadedPages 3 gives page 4.
            val page = if (isEmpty) 0 else loadedPages + 1
            val d = pageSource.fetchPage(page, 10)
                .doOnSubscribe(ResultLogger)
                .map(ItemMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { loadDisposable = null }
                .doOnSubscribe {
                    // The started callback fires only for resets, not for appended pages.
                    if (reset) view.onLoadStarted()
                }
                .subscribe({
                    loadedPages++
                    val new = (it as List<Any>).toMutableList()
                    // decodes the inline-encrypted slot text
                    val bytes = ByteArray(12)
                    // Runs from the last index down to 1, XORing each byte with the one before it,
                    // then XORs the first byte with a constant.
                    var i = 11
                    while (i >= 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        i--
                    }
                    bytes[0] = (bytes[0].toInt() xor 206).toByte()
                    val slotText = String(bytes, Charsets.UTF_8)
                    // Example with one item: position 2 is clamped to index 1, and after that
                    // insert the list has two items, so position 6 is clamped to index 2.
                    insertMessage(new, 2, slotText).also {
                        insertMessage(new, 6, slotText)
                    }
                    if (reset) {
                        itemsSubject.value = Resource.Success(new)
                        view.onRefreshed()
                    } else {
                        // Copies the current list so the earlier value is not changed in place.
                        val newList = (itemsSubject.value?.data ?: emptyList()).toMutableList()
                        newList.addAll(new)
                        itemsSubject.value = Resource.Success(newList)
                    }

                    val logger = AppConfig.prefs
                    // decodes the inline-encrypted log prefix
                    val titleBytes = ByteArray(19)
                    var j = 18
                    while (j >= 1) {
                        titleBytes[j] = (titleBytes[j].toInt() xor titleBytes[j - 1].toInt()).toByte()
                        j--
                    }
                    titleBytes[0] = (titleBytes[0].toInt() xor 255).toByte()
                    logger.debug(
                        "${String(titleBytes, Charsets.UTF_8)}${StringDecoder.decode(byteArrayOf(), 174)}${new.size}" +
                            "${oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(), 55)}${itemsSubject.value?.data?.size ?: 0}"
                    )
                }, { error ->
                    AppConfig.prefs.logError(error, StringDecoder.decode(byteArrayOf(), 70))
                    // On error, any items already shown are kept; an Error value is set only when
                    // there is no data.
                    var result = itemsSubject.value
                    if (result?.data.isNullOrEmpty()) {
                        // decodes the inline-encrypted error text
                        val bytes = ByteArray(13)
                        var i = 12
                        while (i >= 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                            i--
                        }
                        bytes[0] = (bytes[0].toInt() xor 233).toByte()
                        result = Resource.Error(String(bytes, Charsets.UTF_8), null)
                    }
                    itemsSubject.value = result
                    val current = itemsSubject.value
                    // The failure callback fires only for a reset that leaves no value or a
                    // failure value.
                    if ((current == null || current.isFailure()) && reset) view.onLoadFailed()
                }, Functions.EMPTY_ACTION)
            loadDisposable = d
            disposables.add(d)
        }
    }

    // inserts an ad slot at [position], clamped to the list size, with a randomly picked holder
    fun insertMessage(list: MutableList<Any>, position: Int, value: String) {
        // Math.random() is in [0, 1), so the index ranges from 0 to size minus 1; id 3 picks
        // PrimaryItemHolder, and any other id picks SecondaryItemHolder.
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

    /**
     * Wraps each CpuAdInfo in a CpuAdItem and every other item in a ListItem; input that is not a
     * list throws inside the stream and reaches the error callback.
     */
    object ItemMapper : Function<Any, Any> {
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

    /**
     * Used as doOnSubscribe in both streams, so the same message is logged once for each
     * subscription.
     */
    object ResultLogger : Consumer<Disposable> {
        override fun accept(t: Disposable) {
            val logger = AppConfig.prefs
            // decodes the inline-encrypted log text
            val bytes = ByteArray(22)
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
