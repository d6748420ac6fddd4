/*
 * Acts as an RxJava Consumer of Disposable that logs one fixed decoded message through
 * EventDispatcher each time it is invoked.
 */
package app.ad.net

import app.cache.mapping.EventDispatcher
import app.common.codec.ByteStringDecoder
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

object ConfigEventLogger : Consumer<Disposable> {

    override fun accept(t: Disposable) {
        EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 243))
    }
}
