package app.ad.sdk.core.log

/** A log of the ad part under its own [tag]; it writes to the ad root logger. */
abstract class AdLogger {
    abstract val tag: String

    fun log(tag: String, msg: String) {
        core.service.network.request.logging.AdLogger.i(tag, msg)
    }
}
