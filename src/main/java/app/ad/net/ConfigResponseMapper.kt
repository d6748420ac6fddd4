/*
 * Maps a config API response to its payload for an RxJava chain. On code 200 it caches the payload
 * as JSON with the current time, then launches a main-thread coroutine that applies it to
 * SessionManager. The Job is stored in the shared ref so the caller can reach it. Any other code
 * becomes an ApiResponseException.
 */
package app.ad.net

import app.common.text.StringCipher
import com.tz.gg.appproxy.config.ApiResponseException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.base.data.cache.CacheEntry
import app.base.data.cache.LocalStore
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.Dispatchers
import runtime.strings.StringDecoder

class ConfigResponseMapper(
    @JvmField val resultRef: Ref.ObjectRef<Job?>,
) : Function<ApiResponse<OnlineConfigData>, OnlineConfigData> {
    override fun apply(newcfg: ApiResponse<OnlineConfigData>): OnlineConfigData {
        if (newcfg.code == 200) {
            // data must be non-null here, or the !! throws NullPointerException before anything is
            // cached.
            LocalStore.database.cacheDao().save(CacheEntry(StringDecoder.decode(byteArrayOf(), 116), JsonUtils.toJson(newcfg.data!!), System.currentTimeMillis()))
            // State is set asynchronously on the main dispatcher, so it may be applied after apply
            // has already returned.
            resultRef.element = GlobalScope.launch(Dispatchers.Main) {
                SessionManager.setState(newcfg.data!!)
            }
            return newcfg.data!!
        } else {
            // 解码错误信息前缀
            val bs = ByteArray(24)
            for (i in 23 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (81 xor bs[0].toInt()).toByte()
            // The exception carries the numeric code, and a null message is passed as an empty
            // string.
            throw ApiResponseException(
                "${String(bs, Charsets.UTF_8)} ${newcfg.code}${StringCipher.decode(byteArrayOf(), 170)}${newcfg.message}",
                newcfg.code,
                newcfg.message ?: ""
            )
        }
    }
}
