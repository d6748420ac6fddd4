/*
 * Reports a received Throwable's message at error level through the presenter's logger, after a
 * decoded prefix.
 */
package app.decimal.config

import io.reactivex.rxjava3.functions.Consumer
import secure.strings.StringDecoder

class ErrorConsumer<T>(val presenter: RateConfig) : Consumer<Any> {

   @Throws(Exception::class)
   override fun accept(t: Any) {
      presenter.logger.error(StringDecoder.decode(byteArrayOf(), 239) + (t as Throwable).message)
   }

}
