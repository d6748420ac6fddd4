package app.ad.net

import app.common.text.StringCipher
import com.tz.gg.appproxy.config.ApiResponseException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOooOO.oooo0O0o

class ConfigResponseMapper(
    @JvmField val resultRef: Ref.ObjectRef<Job?>,
) : oooo0O0o<ApiResponse, OnlineConfigData> {
    override fun apply(newcfg: ApiResponse): OnlineConfigData {
        if (newcfg.code == 200) {
            resultRef.element = GlobalScope.launch {
                SessionManager.setState(newcfg.data!!)
            }
            return newcfg.data!!
        } else {
            // 解码错误信息前缀
            val bs = byteArrayOf()
            for (i in 23 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (81 xor bs[0].toInt()).toByte()
            throw ApiResponseException(
                "${String(bs, Charsets.UTF_8)} ${newcfg.code}${StringCipher.decode(byteArrayOf(), 170)}${newcfg.message}",
                newcfg.code,
                newcfg.message ?: ""
            )
        }
    }
}
