package previewThread.core.support.coroutines

/** Coroutine helpers of the scene pages: [delay] is the coroutines' own. */
object CoroutineUtils {
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
