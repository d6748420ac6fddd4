/*
 * Inserts each received view model into the presenter's current list at a fixed index, then
 * publishes the result as a new Success resource.
 */
package app.chat.presenter

import app.cache.store.AppConfig
import app.base.core.arch.common.model.SearchResource
import io.reactivex.rxjava3.functions.Consumer

class ListInserter(
    private val subject: ChatListPresenter,
    private val index: Int
) : Consumer<Any> {
    override fun accept(item: Any) {
        val block = item as BaseViewModel
        // Decodes the embedded bytes in place.
        val bs = ByteArray(24)
        var i1 = 23
        while (i1 >= 1) {
            val b = bs[i1]
            val i = i1 - 1
            bs[i1] = (b.toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (130 xor bs[0].toInt()).toByte()
        AppConfig.prefs.log(String(bs, Charsets.UTF_8))

        val old = subject.itemsSubject.value!!
        val list = old.data?.toMutableList() ?: mutableListOf()
        // An out-of-range index skips the insert but the list is still republished: index 3 with 3
        // items leaves the list as it was.
        if (index < list.size) list.add(index, block)
        subject.itemsSubject.value = SearchResource.Success(list)
    }
}
