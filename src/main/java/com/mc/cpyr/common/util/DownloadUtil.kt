/*
 * The coroutine starts on main, switches to io for the request and the file write, and returns to
 * main with a success flag.
 */
package com.mc.cpyr.common.util

import app.base.core.http.HttpClients
import app.coroutines.core.DispatcherProvider
import external.task.api.TaskRunner
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.File
import java.io.IOException

/** Downloads a file off the main thread and tells the callback on the main thread once it is saved. */
object DownloadUtil {
    @JvmStatic
    fun download(url: String, path: String, callback: TaskRunner.Callback) {
        DispatcherProvider.main.launch {
            val saved = withContext(DispatcherProvider.io) {
                try {
                    // use closes the response and both streams even when copying throws.
                    HttpClients.create(false, true).newCall(Request.Builder().url(url).build()).execute().use { response ->
                        if (!response.isSuccessful) throw IOException("Unexpected response")
                        response.body!!.byteStream().use { input -> File(path).outputStream().use { input.copyTo(it) } }
                    }
                    true
                } catch (e: IOException) {
                    false
                }
            }
            // On failure the callback gets no call at all.
            if (saved) callback.onFinished()
        }
    }
}
