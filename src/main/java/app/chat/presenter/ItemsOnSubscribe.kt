package app.chat.presenter

import java.util.NoSuchElementException
import app.cache.store.AppConfig
import oo0OO00o.ooO0o0Oo.ooO0o0Oo.oOOOo0Oo.oo0OO00o_2
import oo0OO00o.ooO0o0Oo.ooO0o0Oo.oOOOo0Oo.ooOo0Oo_2

object ItemsOnSubscribe : oo0OO00o_2<List<FeedItem>> {
    override fun ooO0o0Oo(emitter: ooOo0Oo_2<List<FeedItem>>) {
        // Fetch the stored JSON list and emit it as parsed items.
        try {
            val databaseEntryPoint = ApiRegistry.viewModelLazy.value
            val key = ApiRegistry.logTag
            val data = databaseEntryPoint.get(key)
            if (data.isNullOrEmpty()) {
                val err = NoSuchElementException(key + oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(), 95))
                if (!emitter.isDisposed) {
                    if (!emitter.o000O(err)) oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOoo0.ooO0o0Oo.ooO00o0(err)
                }
                return
            }

            val items = o00o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.o000O(data, FeedItem::class.java)
                ?: listOf()
            items.forEach { it.parseFields() }
            if (!emitter.isDisposed) {
                emitter.oOOOo0Oo(items)
                emitter.ooO0o0Oo()
                // Decodes the embedded bytes in place.
                val bs = byteArrayOf()
                var i1 = 19
                while (i1 >= 1) {
                    val b = bs[i1]
                    val i = i1 - 1
                    bs[i1] = (b.toInt() xor bs[i].toInt()).toByte()
                    i1 = i
                }
                bs[0] = (102 xor bs[0].toInt()).toByte()
                AppConfig.prefs.log(
                    String(bs, ooO0oOo.oOoOoOOo.ooO0o0Oo.ooO0o0Oo) +
                        oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(), 184) + items.size + "]"
                )
            }
        } catch (e: Exception) {
            val err = e
            if (!emitter.isDisposed) {
                if (!emitter.o000O(err)) oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOoo0.ooO0o0Oo.ooO00o0(err)
            }
        }
    }
}
