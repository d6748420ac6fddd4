/*
 * Decides whether a show may go ahead by comparing counters and timestamps kept in
 * DataStoreManager against limits read from SyncConfig. syncByMode picks one of two gates from
 * config.baseUrl. syncWithTimeout enforces a minimum gap in seconds taken from config.key.
 * syncPageRange enforces a minimum count and then spaces passes evenly. isCacheStale and
 * checkPageRange are separate checks: one on the time since ShowTimeStore's last show, the other
 * on a daily cap. Every gate takes isNew; when it is true the gate only reads, so repeated checks
 * see unchanged values.
 */
package app.launch.ads

import app.core.common.base.log.event.EventLogger
import app.core.common.base.storage.db.AdRecord
import app.core.common.base.storage.db.dao.DataStoreManager
import app.launch.ads.remote.config.RemoteConfigHolder
import app.launch.ads.remote.time.ShowTimeStore
import app.util.format.builder.TextAppender
import app.util.text.codec.impl.StringCipher
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import support.strings.TextDecoder

/**
 * 页面同步管理器
 *
 *   1. 基于时间戳判断距上次记录是否已超过间隔
 *   2. 基于计数与页面范围判断是否允许当前操作
 */
class PageSyncManager(
    val config: SyncConfig,
    val api: RemoteApi,
    val logger: EventLogger.AdLogger
) {

    /**
     * 同步配置接口
     */
    interface SyncConfig {
        /**
         * Raw source string: baseUrl and pageRange are derived from it, and syncWithTimeout parses
         * it as a number of seconds.
         */
        val key: String
        val baseUrl: String
        val timeoutSeconds: Long
        /**
         * Pair of (minimum count, spacing) used by syncPageRange.
         */
        val pageRange: Pair<Int, Int>
        /**
         * Daily cap used by checkPageRange; zero or less turns the cap off.
         */
        val pageCount: Int
    }

    /**
     * 计数与时间戳的存取接口
     */
    interface RemoteApi {
        /**
         * Storage key read and written directly by syncPages and checkPageRange.
         */
        val cacheKey: String

        /**
         * 加载页面计数
         */
        suspend fun loadPageCount(): Int

        /**
         * 加载时间戳
         */
        suspend fun loadTimestamp(): Long

        /**
         * 加载缓存的页面计数
         */
        suspend fun loadCachedPageCount(): Int

        /**
         * 缓存页面计数
         */
        suspend fun cachePageCount(count: Int): Int

        /**
         * 缓存时间戳
         */
        suspend fun cacheTimestamp(timestamp: Long): Long

        /**
         * 存储页面计数
         */
        suspend fun storePageCount(count: Int): Int
    }

    /**
     * 缓存上次解析的配置值及其结果
     */
    class ConfigValues {
        /**
         * Starts empty, so an empty config key matches on the first read and baseUrl returns the
         * initial url unchanged.
         */
        var key: String = ""
        var url: String = StringCipher.decode(byteArrayOf(), 153)
    }

    /**
     * 默认同步配置实现
     */
    abstract class DefaultSyncConfig : SyncConfig {
        /**
         * One memo per config instance; it holds only the most recent key.
         */
        val values = ConfigValues()

        override val baseUrl: String
            get() {
                val src = key
                // A cache hit needs the exact same key string. Results are stored only for '#'
                // keys or positive numbers, so any other key is decoded again on every read.
                if (values.key == src) return values.url
                var result = TextDecoder.decode(byteArrayOf(), 122)
                if (src.indexOf('#') != -1) {
                    val mode = StringCipher.decode(byteArrayOf(), 238)
                    values.key = src
                    values.url = mode
                    return mode
                }
                // A key such as "30" parses to 30, which is greater than 0, so it gets the numeric
                // mode and is cached. "0", "-5" and non-numeric keys keep the default and are not
                // cached.
                val number = src.toLongOrNull()
                if (number != null && number > 0L) {
                    result = TextDecoder.decode(byteArrayOf(), 127)
                    values.key = src
                    values.url = result
                }
                return result
            }

        /**
         * Falls back to 60 seconds when the remote config or its launch settings are absent.
         */
        override val timeoutSeconds: Long
            get() = RemoteConfigHolder.currentConfig()?.launchSettings()?.showInterval() ?: 60L

        override val pageRange: Pair<Int, Int>
            get() {
                val sequence = key
                // Only the first two parts are used. A part that is not an int becomes 0, and
                // fewer than two parts gives (0, 0).
                val parts = if (!sequence.isNullOrEmpty()) sequence.split(*charArrayOf()) else null
                return if (parts != null && parts.size >= 2) {
                    Pair(
                        parts[0].toIntOrNull() ?: 0,
                        parts[1].toIntOrNull() ?: 0
                    )
                } else {
                    Pair(0, 0)
                }
            }
    }

    abstract class BaseRemoteApi : RemoteApi {
        /** 页面计数的存储 key */
        abstract val pageKey: String
        /** 时间戳的存储 key */
        abstract val sessionKey: String
        /** 缓存页面计数的存储 key */
        abstract val fallbackKey: String
        override val cacheKey: String get() = urlKey
        abstract val urlKey: String

        /**
         * Counter under pageKey, which cachePageCount writes. An empty key disables it: reads
         * return 0 and writes are skipped.
         */
        override suspend fun loadPageCount(): Int =
            if (pageKey.isEmpty()) 0
            else DataStoreManager.getIntBlocking(pageKey, 0)

        override suspend fun loadTimestamp(): Long {
            if (sessionKey.isEmpty()) return 0L
            return DataStoreManager.getInstance().getLong(sessionKey, 0L).await()
        }

        /**
         * Counter under fallbackKey, which storePageCount writes; it is kept apart from the
         * pageKey counter.
         */
        override suspend fun loadCachedPageCount(): Int =
            if (fallbackKey.isEmpty()) 0
            else DataStoreManager.getIntBlocking(fallbackKey, 0)

        override suspend fun storePageCount(count: Int): Int {
            if (fallbackKey.isEmpty()) return 0
            DataStoreManager.getInstance().putInt(fallbackKey, count).await()
            return count
        }

        override suspend fun cachePageCount(count: Int): Int {
            if (pageKey.isEmpty()) return 0
            DataStoreManager.putIntBlocking(pageKey, count)
            return count
        }

        override suspend fun cacheTimestamp(timestamp: Long): Long {
            if (sessionKey.isEmpty()) return 0L
            // 未给出有效时间戳时使用当前时间
            val ts = if (timestamp <= 0L) System.currentTimeMillis() else timestamp
            DataStoreManager.getInstance().putLong(sessionKey, ts).await()
            // Returns the value actually written, so a call with 0 returns the current time.
            return ts
        }
    }

    // ==================== 公开方法 ====================

    /**
     * 页面同步：读取计数后加一写回
     *
     * @param reset true 时从 0 开始计数
     */
    suspend fun syncPages(reset: Boolean) {
        // Adds one to the counter under cacheKey. With 4 stored, reset=false writes 5 and
        // reset=true writes 1.
        val key = api.cacheKey
        val count = if (reset) {
            0
        } else {
            DataStoreManager.getInstance().getInt(key, 0).await()
        }
        DataStoreManager.getInstance().putInt(key, count + 1).await()
    }

    /**
     * 距上次记录的时间是否已超过配置的间隔
     *
     * @return true 表示已超过间隔（间隔未配置或读取失败时也为 true）
     */
    suspend fun isCacheStale(): Boolean {
        val timeoutSeconds = config.timeoutSeconds
        // A missing or non-positive interval counts as stale, so the caller is never blocked here.
        if (timeoutSeconds <= 0) {
            // 还原日志文本
            val bs = byteArrayOf()
            // Runs from the last byte down, so each byte is combined with its predecessor before
            // that predecessor changes. The first byte is then combined with a fixed constant.
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 178).toByte()
            logger.info(String(bs, Charsets.UTF_8))
            return true
        }

        return ShowTimeStore.lastShowTime()
            .map {
                val now = System.currentTimeMillis()
                // abs keeps the gap positive if the clock moved backwards. Integer division
                // truncates, so 60.9 s counts as 60 and is not stale for a 60 s interval.
                val elapsedSeconds = abs(now - it) / 1000
                // With a 60 s interval, a show 45 s ago gives false and logs the gap, while 90 s
                // ago gives true.
                val stale = elapsedSeconds > timeoutSeconds

                if (!stale) {
                    logger.info(StringCipher.decode(byteArrayOf(), 20) + timeoutSeconds + StringCipher.decode(byteArrayOf(), 181) + elapsedSeconds + "")
                }
                stale
            }
            .onErrorReturnItem(true)
            .await()
    }

    /**
     * 按记录的次数检查是否允许继续，跨天时异步重置计数
     *
     * @return true 表示可以继续操作
     */
    suspend fun checkPageRange(): Boolean {
        val pageRange = config.pageCount
        if (pageRange <= 0) return true

        val key = api.cacheKey
        if (key.isNullOrEmpty()) return true

        // A missing record becomes an empty AdRecord, so the checks below see default fields.
        val record = DataStoreManager.getInstance().getRecord(key)
            .defaultIfEmpty(AdRecord(""))
            .await()
        val lastShowTime = record.lastShowTime
        // A record that was never updated counts as zero shows.
        val currentCount = if (record.updatedAt != 0L) record.showCount else 0

        // Below the cap, the call is allowed right away without looking at dates.
        if (currentCount < pageRange) {
            // 还原日志文本
            val bs = byteArrayOf()
            for (i in 19 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 195).toByte()
            logger.debug(
                StringBuilder().append(String(bs, Charsets.UTF_8)).append(' ')
                    .append(currentCount).append(TextDecoder.decode(byteArrayOf(), 121)).append(pageRange)
                    .toString()
            )
            return true
        }

        // A last show time under one second since the epoch is treated as never shown.
        if (lastShowTime < 1000L) return true

        val now = Calendar.getInstance()
        val last = Calendar.getInstance()
        now.timeInMillis = System.currentTimeMillis()
        last.timeInMillis = lastShowTime
        if (now.get(Calendar.DAY_OF_YEAR) != last.get(Calendar.DAY_OF_YEAR)) {
            // The counter reset runs in GlobalScope and is not awaited, so true is returned before
            // the reset is written.
            GlobalScope.launch {
                DataStoreManager.getInstance().putInt(key, 0).await()
                // 还原日志文本
                val bs = byteArrayOf()
                for (i in 15 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (bs[0].toInt() xor 121).toByte()
                logger.debug(String(bs, Charsets.UTF_8))
            }
            return true
        }

        // 还原日志文本
        val bs = byteArrayOf()
        for (i in 19 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 195).toByte()
        logger.debug(
            StringBuilder().append(String(bs, Charsets.UTF_8)).append(' ').append(currentCount)
                .append(StringCipher.decode(byteArrayOf(), 172))
                .append(pageRange).toString()
        )
        // Reached only when the cap is hit on the same day as the last show. For example,
        // pageCount 3 with showCount 3 on that day returns false.
        return false
    }

    /**
     * 按时间间隔同步
     */
    suspend fun syncWithTimeout(isNew: Boolean): Boolean {
        // The key is taken as seconds and turned into milliseconds. A non-numeric key gives 0, so
        // the gap check below can never block.
        val maxSeconds = (config.key.toLongOrNull() ?: 0L) * 1000L
        val currentPage = api.loadPageCount()

        // The pageKey counter goes up on every non-new call, including calls that are then refused
        // for being too soon.
        if (!isNew) api.cachePageCount(currentPage + 1)

        val lastSync = api.loadTimestamp()
        // An empty session key loads 0, which makes the elapsed time huge, so the gap check
        // passes.
        val elapsed = abs(System.currentTimeMillis() - lastSync)

        // With key "30" the limit is 30000 ms, so a sync 12 s earlier gives 12000 < 30000 and
        // returns false.
        if (elapsed < maxSeconds) {
            // 还原日志文本
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 121).toByte()
            logger.warn(
                StringBuilder().append(String(bs, Charsets.UTF_8))
                    .append(TextDecoder.decode(byteArrayOf(), 174)).append(elapsed)
                    .append(TextDecoder.decode(byteArrayOf(), 65)).append(maxSeconds).append(']')
                    .toString()
            )
            return false
        }

        val reloadCurrent = api.loadCachedPageCount()

        // The fallback counter and the timestamp change only when the gap has passed. Passing 0
        // makes cacheTimestamp record the current time.
        if (!isNew) api.storePageCount(reloadCurrent + 1)
        if (!isNew) api.cacheTimestamp(0L)

        // 还原日志文本
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 138).toByte()
        val builder = StringBuilder()
        builder.append(String(bs, Charsets.UTF_8))
        builder.append(TextDecoder.decode(byteArrayOf(), 74))
        builder.append(elapsed)
        builder.append(StringCipher.decode(byteArrayOf(), 137))
        builder.append(maxSeconds)
        TextAppender.appendDecoded(byteArrayOf(), 58, builder, currentPage)
        logger.debug(builder.append(StringCipher.decode(byteArrayOf(), 215)).append(reloadCurrent).append(']').toString())
        return true
    }

    /**
     * 按页面范围同步
     */
    suspend fun syncPageRange(isNew: Boolean): Boolean {
        val config = config.pageRange
        val rangeMin = config.first
        val rangeMax = config.second

        // currentPage is the value before this call's increment, and both checks below use values
        // read before writing.
        val currentPage = api.loadPageCount()
        if (!isNew) api.cachePageCount(currentPage + 1)

        val cachedPage = api.loadCachedPageCount()
        val builder = StringBuilder()
        builder.append(rangeMin)
        TextAppender.appendDecodedValue(byteArrayOf(), 187, builder, rangeMax)
        TextAppender.appendDecodedValue(byteArrayOf(), 213, builder, currentPage)
        logger.debug(
            builder.append(TextDecoder.decode(byteArrayOf(), 83)).append(cachedPage).append(']')
                .toString()
        )

        // With pageRange (3, 2), stored counts 0, 1 and 2 are refused; from 3 on, the spacing
        // check decides.
        if (currentPage < rangeMin) {
            // 还原日志文本
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 160).toByte()
            logger.warn(
                StringBuilder().append(String(bs, Charsets.UTF_8)).append(' ')
                    .append(rangeMin).append(':').append(currentPage).toString()
            )
            return false
        }

        // The fallback counter only goes up once the minimum is met.
        if (!isNew) api.storePageCount(cachedPage + 1)

        // Passes only when the count before increment is a multiple of rangeMax+1. With rangeMax
        // 2, counts 0 and 3 pass and 1 and 2 are refused, so one call in three passes. A rangeMax
        // of zero or less skips this check.
        if (rangeMax > 0 && cachedPage % (rangeMax + 1) != 0) {
            // 还原日志文本
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 159).toByte()
            logger.warn(
                StringBuilder().append(String(bs, Charsets.UTF_8)).append(' ')
                    .append(rangeMax).append(':').append(cachedPage).toString()
            )
            return false
        }

        return true
    }

    /**
     * 统一同步入口：按配置的模式选择时间间隔或页面范围同步
     *
     * @param isNew 为 true 时只检查、不写入计数与时间戳
     */
    suspend fun syncByMode(isNew: Boolean): Boolean {
        // Only a baseUrl equal to one fixed decoded mode string selects the time gate. Every other
        // value, including the default, uses the page range gate.
        return when (config.baseUrl) {
            TextDecoder.decode(byteArrayOf(), 242) -> syncWithTimeout(isNew)
            else -> syncPageRange(isNew)
        }
    }
}
