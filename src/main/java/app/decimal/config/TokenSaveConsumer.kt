/*
 * On each emission it ignores the value, stores true under a decoded key in the MMKV store, then
 * logs the token at info level.
 */
package app.decimal.config

import app.storage.MmkvStore
import app.support.text.codec.bytes.TextDecoder
import io.reactivex.rxjava3.functions.Consumer

class TokenSaveConsumer<T>(val presenter: RateConfig, val token: String) : Consumer<Any> {

   @Throws(Exception::class)
   override fun accept(t: Any) {
      MmkvStore.getInstance().mmkv.encode(TextDecoder.decode(byteArrayOf(), 152), true)
      presenter.logger.info(TextDecoder.decode(byteArrayOf(), 207) + token)
   }

}
