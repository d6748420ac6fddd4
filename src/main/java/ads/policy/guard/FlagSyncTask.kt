/*
 * Runs a one-shot report sync that first checks three stored or configured conditions: reporting
 * switched off in the session config, a stored flag saying the report already succeeded, or a
 * stored retry count at or above SyncState.retryLimit. If none applies, it runs SyncRequest on the
 * IO dispatcher and stores the success flag only when the response code is 200. Every return path
 * clears SyncState.reporting.
 */
package ads.policy.guard

import app.ad.net.SessionManager
import ads.util.text.codec.core.StringDecoder
import kotlinx.coroutines.withContext
import app.coroutines.core.DispatcherProvider
import secure.strings.StringVault

suspend fun flagSyncTask() {
    // A missing config counts as reporting enabled
    val reportEnabled = SessionManager.state.reportConfig?.reportEnabled ?: true
    if (!reportEnabled) {
        SyncState.reportIdLazy.value.debug(StringDecoder.decode(byteArrayOf(), 14))
        SyncState.reporting = false
        return
    }

    val hasReported = SyncState.storageLazy.value.getBoolean(SyncState.reportKey, false)
    if (hasReported) {
        SyncState.reporting = false
        SyncState.reportIdLazy.value.info(StringDecoder.decode(byteArrayOf(), 21))
        return
    }

    val retryCount = SyncState.storageLazy.value.getInt(SyncState.baseUrl, 0)
    if (retryCount >= SyncState.retryLimit) {
        SyncState.reporting = false
        SyncState.reportIdLazy.value.info(StringDecoder.decode(byteArrayOf(), 72))
        return
    }

    val response: SyncState.SyncResponse? = withContext(DispatcherProvider.io, SyncRequest(null))
    if (response != null && response.code == 200) {
        SyncState.reportIdLazy.value.info(StringVault.reveal(byteArrayOf(), 224))
        SyncState.storageLazy.value.putBoolean(SyncState.reportKey, true).commit()
    } else {
        // A null response or any non-200 code leaves the success flag unset, so a later call tries
        // again.
        SyncState.reportIdLazy.value.error(StringDecoder.decode(byteArrayOf(), 123) + response)
    }
    SyncState.reporting = false
}
