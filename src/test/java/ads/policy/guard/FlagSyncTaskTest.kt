package ads.policy.guard

import host.Host
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlagSyncTaskTest {

    @Test
    fun theReportStopsAtItsRetryLimitAndOnceItIsReported() = runBlocking {
        Host.application()
        val storage = SyncState.storageLazy.value
        storage.putBoolean(SyncState.reportKey, false).putInt(SyncState.baseUrl, SyncState.retryLimit)
        flagSyncTask() // every try used: no more tries
        assertEquals(SyncState.retryLimit, storage.getInt(SyncState.baseUrl, 0))
        assertFalse(storage.getBoolean(SyncState.reportKey, false))

        storage.putInt(SyncState.baseUrl, SyncState.retryLimit - 1)
        flagSyncTask() // the last try reaches the activation call, which answers 200
        assertEquals(SyncState.retryLimit, storage.getInt(SyncState.baseUrl, 0))
        assertTrue(storage.getBoolean(SyncState.reportKey, false))
        assertFalse(SyncState.reporting)

        storage.putInt(SyncState.baseUrl, 0)
        flagSyncTask() // reported: it tries no more
        assertEquals(0, storage.getInt(SyncState.baseUrl, 0))
    }
}
