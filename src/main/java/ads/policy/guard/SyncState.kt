package ads.policy.guard

import app.sdk.base.core.util.log.LoggerFactory
import com.tencent.mmkv.MMKV

/** The activation report's state: its log, whether it runs, and its stored flag (reported) and try count. */
object SyncState {
    const val reportKey = "activation_reported"

    /** Key of the try count. */
    const val baseUrl = "activation_tries"

    /** Tries after which the report gives up. */
    const val retryLimit = 3

    @Volatile
    @JvmField
    var reporting = false

    val reportIdLazy = lazy { LoggerFactory.getLogger("ActivationReport") }

    val storageLazy = lazy { MMKV.defaultMMKV() }

    class SyncResponse(val code: Int) {
        override fun toString(): String = "SyncResponse($code)"
    }
}
