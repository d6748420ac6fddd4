package app.util.log

import app.shared.framework.core.diagnostics.logging.EventLogger
import common.strings.StringDecoder

object Logger {

    private val logger = EventLogger.create(StringDecoder.decode(byteArrayOf(), 173))

    fun log(message: String, packageName: String) {
        logger.log("$message $packageName")
    }
}
