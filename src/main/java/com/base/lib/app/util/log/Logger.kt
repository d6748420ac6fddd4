package com.base.lib.app.util.log

import android.util.Log

/** The tab pages' log over android.util.Log. */
object Logger {
    private const val TAG = "Tab"

    fun e(message: String) {
        Log.e(TAG, message)
    }

    fun w(message: String) {
        Log.w(TAG, message)
    }
}
