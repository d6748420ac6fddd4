package app.ad.net

import app.cache.mapping.EventDispatcher
import app.common.codec.ByteStringDecoder
import common.text.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ConfigUpdateTask(private val task: ConfigFetchTask) {

    suspend fun run() {
        // Wait for the pending timeout job before reading the stored status
        task.timeoutJob?.join()

        val statusCode = OnlinePersistence.respStatus()

        SessionManager.logger.log(StringDecoder.decode(byteArrayOf(), 204) + statusCode + ")")

        if (statusCode != ByteStringDecoder.decode(byteArrayOf(), 134)) {
            EventDispatcher.msg(ByteStringDecoder.decode(byteArrayOf(), 138), QueryParams.buildParams(StringDecoder.decode(byteArrayOf(), 132)))
            return
        }

        withContext(Dispatchers.Main) {
            SessionManager.setState(SessionManager, SessionManager.EMPTY_STATE)
        }

        EventDispatcher.msg(ByteStringDecoder.decode(byteArrayOf(), 153), QueryParams.buildParams(ByteStringDecoder.decode(byteArrayOf(), 94)))
    }
}
