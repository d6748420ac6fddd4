/*
 * Logs a failed schedule load with the error's message and resets config to the default schedule,
 * leaving progress unchanged.
 */
package app.ladder.viewmodel

import app.strings.StringCipher
import io.reactivex.rxjava3.functions.Consumer

class LoadErrorHandler<T>(val viewModel: LadderViewModel) : Consumer<Any> {
    override fun accept(result: Any) {
        val throwable = result as Throwable
        viewModel.logger().error(StringCipher.decode(byteArrayOf(), 85) + throwable.message)
        viewModel.config.setValue(viewModel.defaultConfig())
    }
}
