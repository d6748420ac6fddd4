/*
 * Callback that reports true to its consumer for any numeric result.
 */
package app.account.session

import app.media.model.ValueConsumer

class ResultCallback(private val callback: ValueConsumer<Boolean>) : Function1<Any?, Unit> {
  override fun invoke(result: Any?) {
    (result as Number).toInt()
    callback.accept(true)
  }
}
