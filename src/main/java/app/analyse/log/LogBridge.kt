package app.analyse.log

import android.util.Log
import core.service.network.request.logging.AdLogger

/** Hands the ad logs to android.util.Log. */
class LogBridge : AdLogger.Logger {
    override fun log(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
