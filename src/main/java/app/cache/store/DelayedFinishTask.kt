/*
 * Finishes the given splash activity once a fixed delay has passed, writing one info log entry
 * just before the finish.
 */
package app.cache.store

import app.helper2.LogHelper
import app.util.codec.bytes.decoder.ByteStringDecoder
import codec.text.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.splash.SplashActivity

class DelayedFinishTask(
    private val activity: SplashActivity,
    private val delayMillis: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Cancelling the coroutine during this wait skips both the log and the finish.
        delay(delayMillis)
        LogHelper.logInfo(ByteStringDecoder.decode(byteArrayOf(), 166), StringDecoder.decode(byteArrayOf(), 105))
        activity.finish()
    }
}
