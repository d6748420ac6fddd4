/*
 * Builds the device parameters for a config request and signs a parameter list into one Base64Url
 * query string. sign sorts the caller's list in place by key and hashes a filtered query plus the
 * app key with MD5. It then appends that hash to the same list and encodes the full query, so the
 * list passed in is changed by the call.
 */
package app.ad.net

import android.provider.Settings
import app.cache.mapping.AppProxy
import app.common.text.StringCipher
import core.base.app.common.runtime.application.baseAppComponent
import app.log.EventLogger
import okio.ByteString.Companion.encodeUtf8
import shield.strings.StringShield

/**
 * 请求签名工具
 * 负责构建设备参数列表和生成请求签名
 */
object RequestSigner {

    /**
     * 构建设备参数列表
     */
    fun buildDeviceParams(): MutableList<Pair<String, String>> {
        // The timestamp is read at build time, so two builds almost never sign the same string.
        val deviceParams = mutableListOf(
            StringCipher.decode(byteArrayOf(), 212) to AppProxy.appId,
            StringCipher.decode(byteArrayOf(), 131) to AppProxy.version,
            StringShield.decode(byteArrayOf(), 232) to StringShield.decode(byteArrayOf(), 143),
            StringShield.decode(byteArrayOf(), 101) to System.currentTimeMillis().toString(),
            StringCipher.decode(byteArrayOf(), 80) to AppProxy.channel,
            StringCipher.decode(byteArrayOf(), 198) to AppProxy.deviceId,
            StringCipher.decode(byteArrayOf(), 186) to AppProxy.osVersion,
            StringShield.decode(byteArrayOf(), 160) to AppProxy.model,
            StringCipher.decode(byteArrayOf(), 108) to Settings.Secure.getString(
                baseAppComponent.context.contentResolver,
                StringCipher.decode(byteArrayOf(), 148)
            )
        )

        return deviceParams
    }

    /**
     * 签名工具，规则：
     * 1. 按参数名排序；
     * 2. 去掉空值及特定参数后拼接；
     * 3. 加上 appKey 后进行 MD5 计算；
     * 4. 将 MD5 结果添加到参数中，拼接后返回其 Base64Url 编码。
     */
    fun sign(params: MutableList<Pair<String, String>>): String {
        // 排序
        params.sortWith { p1, p2 ->
            // 先检查两个参数是否都为null
            when {
                p1 == null && p2 == null -> 0  // 两个都为null，认为相等
                p1 == null -> 1  // p1为null，将其排到后面
                p2 == null -> -1  // p2为null，让p1排在前面
                else -> p1.first.compareTo(p2.first)
            }
        }


        // Only non-empty values and keys other than one excluded name enter the hash. For example,
        // (b,2), (a,1) and (c, empty) sort to a, b, c, and the query is a=1 then b=2 joined by the
        // separator, with c dropped.
        val kvQuery = buildQuery(params, autofix = true)
        val strBuilder = StringBuilder(kvQuery)
        strBuilder.append(StringCipher.decode(byteArrayOf(), 146))
        strBuilder.append(AppProxy.appKey)

        // 最终签名字符串
        val str = strBuilder.toString()
        getLogger().log(StringCipher.decode(byteArrayOf(), 28) + str)
        // okio hashes the UTF-8 bytes and gives the MD5 as lowercase hex.
        val md5 = str.encodeUtf8().md5().hex()

        // The hash pair is added after sorting, so it stays last, and calling sign twice on one
        // list would include the earlier hash.
        params += StringCipher.decode(byteArrayOf(), 240) to md5
        // Without autofix every pair is joined, empty values and the excluded key included.
        val kvQuery2 = buildQuery(params, false)
        getLogger().log(StringShield.decode(byteArrayOf(), 183) + kvQuery2)

        return kvQuery2.encodeUtf8().base64Url()
    }

    /**
     * With autofix false the list is joined unchanged.
     */
    fun buildQuery(params: List<Pair<String, String>>, autofix: Boolean): String {
        val filtered =
            if (autofix) params
                .filter { !it.second.isNullOrEmpty() }
                .filter {
                    // 解码需排除的参数名
                    val bs = ByteArray(7)
                    for (i in 6 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    bs[0] = (235 xor bs[0].toInt()).toByte()
                    it.first != String(bs, Charsets.UTF_8)
                } else params

        // Each pair becomes key=value, in list order.
        return filtered.joinToString(StringCipher.decode(byteArrayOf(), 9)) { "${it.first}=${it.second}" }
    }

    /**
     * Each call asks EventLogger for a logger with the same decoded tag.
     */
    fun getLogger(): EventLogger.AdLogger {
        return EventLogger.create(StringShield.decode(byteArrayOf(), 99))
    }
}
