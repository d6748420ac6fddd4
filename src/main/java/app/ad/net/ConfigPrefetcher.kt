package app.ad.net

import app.data.prefs.AppPrefsUtils
import oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOoo0.oo0OO00o

class ConfigPrefetcher {

    suspend fun prefetch() {
        // Record when the prefetch ran
        oo0OO00o(AppPrefsUtils.instance.saveTime(OnlinePersistence.prefetchTimeKey, System.currentTimeMillis()))
    }
}
