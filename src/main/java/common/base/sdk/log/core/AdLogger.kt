package common.base.sdk.log.core

import app.core.main.logging.base.Log2

/** Writes a message under [Log2]'s tag, headed by its key. */
object AdLogger {
    fun log(logger: Log2, key: String, message: String) = logger.i(key, message)
}
