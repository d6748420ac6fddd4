package core.service.network.request.logging

class AdLogger {
    var isDebugEnabled = false

    companion object {
        private val root = AdLogger()

        @JvmStatic
        fun getRootLogger(): AdLogger = root
    }
}
