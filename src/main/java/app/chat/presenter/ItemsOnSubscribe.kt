/*
 * Reads a JSON string stored under ApiRegistry.logTag, parses it into FeedItem objects and emits
 * them as one list, followed by completion. A null or empty entry ends the stream with
 * NoSuchElementException instead. Any exception from reading, parsing or parseFields is also sent
 * as an error. Signals are skipped once the subscriber has disposed.
 */
package app.chat.presenter

import java.util.NoSuchElementException
import app.cache.store.AppConfig
import app.ad.net.JsonUtils
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.plugins.RxJavaPlugins

object ItemsOnSubscribe : ObservableOnSubscribe<List<FeedItem>> {
    override fun subscribe(emitter: ObservableEmitter<List<FeedItem>>) {
        // Fetch the stored JSON list and emit it as parsed items.
        try {
            val databaseEntryPoint = ApiRegistry.viewModelLazy.value
            val key = ApiRegistry.logTag
            val data = databaseEntryPoint.get(key)
            if (data.isNullOrEmpty()) {
                val err = NoSuchElementException(key + oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(), 95))
                if (!emitter.isDisposed) {
                    // tryOnError returns false if the error cannot be delivered; the error then
                    // goes to the global RxJava handler rather than being lost.
                    if (!emitter.tryOnError(err)) RxJavaPlugins.onError(err)
                }
                return
            }

            // A null parse result becomes an empty list, which is emitted normally rather than as
            // an error.
            val items = JsonUtils.fromJsonList(data, FeedItem::class.java)
                ?: listOf()
            items.forEach { it.parseFields() }
            if (!emitter.isDisposed) {
                emitter.onNext(items)
                emitter.onComplete()
                // Decodes the embedded bytes in place.
                val bs = ByteArray(20)
                var i1 = 19
                while (i1 >= 1) {
                    val b = bs[i1]
                    val i = i1 - 1
                    bs[i1] = (b.toInt() xor bs[i].toInt()).toByte()
                    i1 = i
                }
                bs[0] = (102 xor bs[0].toInt()).toByte()
                AppConfig.prefs.log(
                    String(bs, Charsets.UTF_8) +
                        oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(), 184) + items.size + "]"
                )
            }
        } catch (e: Exception) {
            val err = e
            if (!emitter.isDisposed) {
                if (!emitter.tryOnError(err)) RxJavaPlugins.onError(err)
            }
        }
    }
}
