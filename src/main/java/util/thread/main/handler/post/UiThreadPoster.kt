/*
 * One shared instance queues tasks on the main looper, so they run later on the main thread from
 * any calling thread.
 */
package util.thread.main.handler.post

import android.os.Handler
import android.os.Looper

/** Posts tasks to the main thread. */
class UiThreadPoster private constructor() {
    private val handler = Handler(Looper.getMainLooper())

    fun post(task: Runnable) {
        handler.post(task)
    }

    companion object {
        /**
         * Created on the first getInstance call.
         */
        private val shared by lazy { UiThreadPoster() }

        @JvmStatic
        fun getInstance(): UiThreadPoster = shared
    }
}
