/*
 * Receives a FeedItem list, appends it to the shared result cache and, under that cache's lock,
 * starts a job on the io scheduler that stores the list and passes its size to IndexLogAction.
 */
package app.chat.presenter

import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.jvm.internal.Lambda

object CacheWriteAction : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(o: Any?) {
        // Unchecked cast: a non-List argument throws ClassCastException.
        val items = o as List<FeedItem>
        if (items.isNotEmpty()) {
            val cache = ApiRegistry.resultCache
            synchronized(cache) {
                cache.add(items)
                if (items.isNotEmpty()) {
                    val observable = io.reactivex.rxjava3.core.Observable.create(ListCacheSubscriber<Int>(items))
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    observable.subscribeBy(onNext = IndexLogAction)
                }
            }
        }
    }
}
