package sdk.logging

import android.util.Log
import sdk.core.LogLevel

/** Writes one line of the ad load log at [level]. */
fun printLog(level: LogLevel, tag: String, msg: String) {
    Log.println(if (level == LogLevel.INFO) Log.INFO else Log.DEBUG + level.ordinal, tag, msg)
}
