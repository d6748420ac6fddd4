package com.lib.log.core.event.api

import android.util.Log

object EventLogger {
    class AdLogger(private val tag: String) {
        fun info(message: String) = Log.i(tag, message)
        fun warn(message: String) = Log.w(tag, message)
    }

    @JvmStatic
    fun get(tag: String): AdLogger = AdLogger(tag)
}
