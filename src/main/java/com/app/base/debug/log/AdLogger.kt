package com.app.base.debug.log

import app.sdk.core.ads.logging.LogChannel
import app.sdk.core.ads.logging.log as channelLog

/** Writes a line to a log channel. */
object AdLogger {
    @JvmStatic
    fun log(channel: LogChannel, tag: String, msg: String) = channel.channelLog(tag, msg)
}
