package app.framework.core.service.init

import java.util.concurrent.Callable

/** The start's settings: [options] as the app gives them, else [defaultChannel]. */
class InitConfig private constructor() {
    var options: Options? = null
    var defaultChannel: String = ""

    class Options(
        val enableCooling: Boolean = false,
        val enableLogging: Boolean = false,
        val channelProvider: Callable<String>? = null
    )

    companion object {
        private val holder by lazy { InitConfig() }

        fun getInstance(): InitConfig = holder
    }
}
