package app.chat.presenter

import kotlin.jvm.internal.Lambda

object CacheWriteAction : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(o: Any?) {
        val items = o as List<FeedItem>
        if (items.isNotEmpty()) {
            val cache = ApiRegistry.resultCache
            synchronized(cache) {
                cache.add(items)
                if (items.isNotEmpty()) {
                    val observable = oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOoO0.o0oOoO0.o0oOooOO.o0oOooOO(ListCacheSubscriber<Int>(items))
                        .oOoOoOOo(oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0OOo0o0.ooO0o0Oo.o000O_3)
                    oo0OO00o.ooO0o0Oo.ooO0o0Oo.oooo0O0o.ooO0o0Oo.oooo0O0o(observable, null, null, IndexLogAction, 3)
                }
            }
        }
    }
}
