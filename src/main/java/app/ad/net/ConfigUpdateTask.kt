/*
 * Waits for a shared pending job, then reads and logs the stored response status. When the status
 * differs from one decoded code, it tracks one event and stops. Otherwise it sets SessionManager
 * to EMPTY_STATE on the main thread and tracks a different event.
 */
package app.ad.net

import app.cache.mapping.EventDispatcher
import app.common.codec.ByteStringDecoder
import common.text.StringDecoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Because task is a shared mutable holder, run sees a job assigned to element after construction;
 * a null element skips the wait.
 */
internal class ConfigUpdateTask(private val task: Ref.ObjectRef<Job?>) {

    suspend fun run() {
        // Wait for the pending timeout job before reading the stored status
        task.element?.join()

        val statusCode = OnlinePersistence.getRespStatus()

        SessionManager.createSession().log(StringDecoder.decode(byteArrayOf(), 204) + statusCode + ")")

        if (statusCode != ByteStringDecoder.decode(byteArrayOf(), 134)) {
            EventDispatcher.track(ByteStringDecoder.decode(byteArrayOf(), 138), paramsOf(StringDecoder.decode(byteArrayOf(), 132)))
            return
        }

        // Only setState runs on Main, and run returns to its original context before the final
        // track call.
        withContext(Dispatchers.Main) {
            SessionManager.setState(SessionManager.EMPTY_STATE)
        }

        EventDispatcher.track(ByteStringDecoder.decode(byteArrayOf(), 153), paramsOf(ByteStringDecoder.decode(byteArrayOf(), 94)))
    }
}
