package com.log.sdk.base.core.event

import android.util.Log

object EventLogger {
    class AdLogger(private val tag: String) {
        fun debug(message: String) = Log.d(tag, message)
        fun info(message: String) = Log.i(tag, message)
    }

    @JvmStatic
    fun get(tag: String): AdLogger = AdLogger(tag)
}
