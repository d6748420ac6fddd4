package app.sdk.core.ads.logging

import android.util.Log

/** A log channel of the ad part. */
interface LogChannel

fun LogChannel.log(tag: String, msg: String) {
    Log.d(tag, msg)
}
