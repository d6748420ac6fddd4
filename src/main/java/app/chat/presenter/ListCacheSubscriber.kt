package app.chat.presenter

class ListCacheSubscriber<T>(val items: List<FeedItem>) : oo0OO00o.ooO0o0Oo.ooO0o0Oo.oOOOo0Oo.oo0OO00o_2<Int> {
    // Stores the list as JSON, then emits its size and completes.
    override fun ooO0o0Oo(emitter: oo0OO00o.ooO0o0Oo.ooO0o0Oo.oOOOo0Oo.ooOo0Oo_2<Int>) {
        try {
            val store = ApiRegistry.viewModelLazy.value as KeyValueStore
            val cacheKey = ApiRegistry.logTag
            val jsonData = o00o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo().toJson(items)
            store.put(cacheKey, jsonData)
            if (!emitter.isDisposed) {
                emitter.oOOOo0Oo(items.size)
                emitter.ooO0o0Oo()
            }
        } catch (error: Exception) {
            if (!emitter.isDisposed && !emitter.o000O(error)) {
                oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOoo0.ooO0o0Oo.ooO00o0(error)
            }
        }
    }
}
