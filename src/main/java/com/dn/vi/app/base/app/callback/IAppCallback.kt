package com.dn.vi.app.base.app.callback

import android.app.Application
import android.content.Context

/**
 * A part of the app's start: the start framework calls [attachBaseContext] of every callback, then
 * [onCreate], highest [getPriority] first, and hands on the Application's memory and
 * termination calls.
 */
interface IAppCallback {
    fun attachBaseContext(application: Application, context: Context) {}
    fun onCreate(application: Application) {}
    fun onTerminate(application: Application) {}
    fun onLowMemory(application: Application) {}
    fun onTrimMemory(application: Application, level: Int) {}
    fun getPriority(): Int = 0
    fun isAsync(): Boolean = false
    fun isMainProcessOnly(): Boolean = true
}
