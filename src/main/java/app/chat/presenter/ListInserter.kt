package app.chat.presenter

import app.cache.store.AppConfig
import app.common.optional.OptionalValue
import oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOooOO.o0oOoO0

class ListInserter(
    private val subject: ChatListPresenter,
    private val index: Int
) : o0oOoO0<Any> {
    override fun accept(item: Any) {
        val block = item as BaseViewModel
        // Decodes the embedded bytes in place.
        val bs = byteArrayOf()
        var i1 = 23
        while (i1 >= 1) {
            val b = bs[i1]
            val i = i1 - 1
            bs[i1] = (b.toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (130 xor bs[0].toInt()).toByte()
        AppConfig.prefs.log(String(bs, ooO0oOo.oOoOoOOo.ooO0o0Oo.ooO0o0Oo))

        val old = subject.itemsSubject.o0oOooOO()!!
        val list = old.value?.toMutableList() ?: mutableListOf()
        if (index < list.size) list.add(index, block)
        subject.itemsSubject.oO00OO00(OptionalValue.Present(list))
    }
}
