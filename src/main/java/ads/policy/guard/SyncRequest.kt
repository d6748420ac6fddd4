package ads.policy.guard

import app.ad.net.RequestSigner
import app.ad.net.SessionManager
import app.cache.mapping.AppProxy
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** One try of the activation report: counts the try, then sends the signed device parameters to the activation call. */
class SyncRequest(completion: Continuation<*>?) : suspend (CoroutineScope) -> SyncState.SyncResponse? {

    override suspend fun invoke(scope: CoroutineScope): SyncState.SyncResponse? {
        val storage = SyncState.storageLazy.value
        storage.putInt(SyncState.baseUrl, storage.getInt(SyncState.baseUrl, 0) + 1).commit()
        return try {
            val params = mutableListOf("appId" to AppProxy.appId, "deviceId" to AppProxy.deviceId,
                "time" to System.currentTimeMillis().toString())
            SyncState.SyncResponse(SessionManager.apiService.fetchActive(RequestSigner.sign(params)).blockingFirst().code)
        } catch (e: Exception) {
            null
        }
    }
}
