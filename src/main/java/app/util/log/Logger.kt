/*
 * Holds one shared EventLogger and writes each message followed by a space and the package name.
 */
package app.util.log

import app.log.EventLogger
import common.strings.StringDecoder

object Logger {

    val logger = EventLogger.create(StringDecoder.decode(byteArrayOf(), 173))

    fun log(message: String, packageName: String) {
        logger.log("$message $packageName")
    }
}
