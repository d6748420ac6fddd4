/*
 * Observable source that writes a FeedItem list as Gson JSON into the KeyValueStore, keyed by
 * ApiRegistry.logTag.
 */
package app.chat.presenter

class ListCacheSubscriber<T>(val items: List<FeedItem>) : io.reactivex.rxjava3.core.ObservableOnSubscribe<Int> {
    // Stores the list as JSON, then emits its size and completes.
    override fun subscribe(emitter: io.reactivex.rxjava3.core.ObservableEmitter<Int>) {
        try {
            val store = ApiRegistry.viewModelLazy.value as KeyValueStore
            val cacheKey = ApiRegistry.logTag
            val jsonData = com.google.gson.Gson().toJson(items)
            store.put(cacheKey, jsonData)
            if (!emitter.isDisposed) {
                emitter.onNext(items.size)
                emitter.onComplete()
            }
        } catch (error: Exception) {
            // tryOnError returns false once the stream has already terminated, so the error goes
            // to the global RxJavaPlugins handler instead of being lost.
            if (!emitter.isDisposed && !emitter.tryOnError(error)) {
                io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(error)
            }
        }
    }
}
