/*
 * Creates a new Service on each call; each one writes its messages to Android's info log, tagged
 * with its name.
 */
package app.module.common.base.config.log

import android.util.Log

/** Named log services. */
object EventLogger {
    class Service(private val name: String) {
        fun log(message: String) {
            Log.i(name, message)
        }
    }

    fun getService(name: String): Service = Service(name)
}
