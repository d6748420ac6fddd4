/*
 * Stores the current wall-clock time under UPDATE_TIME_KEY, suspending until the RxJava save
 * completes.
 */
package app.ad.net

import app.data.prefs.AppPrefsUtils
import kotlinx.coroutines.rx3.await

class ConfigPrefetcher {

    suspend fun prefetch() {
        // Record when the prefetch ran
        AppPrefsUtils.instance.saveTime(OnlinePersistence.UPDATE_TIME_KEY, System.currentTimeMillis()).await()
    }
}
