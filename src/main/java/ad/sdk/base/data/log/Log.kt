/*
 * Debug and warning log helpers for any LogChannel, writing straight to android.util.Log.
 */
package ad.sdk.base.data.log

import android.util.Log
import app.sdk.core.ads.logging.LogChannel

fun LogChannel.logD(tag: String, msg: String) {
    Log.d(tag, msg)
}

fun LogChannel.logW(tag: String, msg: String) {
    Log.w(tag, msg)
}
