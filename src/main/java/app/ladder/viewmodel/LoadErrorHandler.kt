package app.ladder.viewmodel

import app.strings.StringCipher
import async.function.ValueConsumer

class LoadErrorHandler<T>(val viewModel: LadderViewModel) : ValueConsumer {
    override fun accept(result: Any?) {
        val throwable = result as Throwable
        viewModel.logger().error(StringCipher.decode(byteArrayOf(), 85) + throwable.message)
        viewModel.config.setValue(viewModel.defaultConfig())
    }
}
