/*
 * Maps a Result2 to its data list, or an empty list when the data is null; any other input throws
 * on the cast.
 */
package app.chat.presenter

import io.reactivex.rxjava3.functions.Function

object ListUnwrapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val result = (t as Result2<*>).data as List<*>?
        return result ?: emptyList<Any>()
    }
}
