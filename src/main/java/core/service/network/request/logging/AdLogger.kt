package core.service.network.request.logging

class AdLogger {
    var isDebugEnabled = false
    private var logger: Logger? = null

    /** Where the ad logs go. */
    fun interface Logger {
        fun log(tag: String, msg: String)
    }

    fun setLogger(logger: Logger) {
        this.logger = logger
    }

    companion object {
        private val root = AdLogger()

        @JvmStatic
        fun getRootLogger(): AdLogger = root

        /** Logs [msg] under [tag] to the root logger's output. */
        @JvmStatic
        fun i(tag: String, msg: String) {
            root.logger?.log(tag, msg)
        }
    }
}
