/*
 * Filters out repeated string extras read from Intents by remembering the most recent keys, and
 * stamps Intents with increasing request ids. recordExtra checks a key against a HashSet, then
 * adds it to both the set and a LinkedList queue with the newest key first. Once the queue holds
 * more than ten entries, the oldest keys are dropped from both. attachRequestId draws from a
 * counter that CounterFactory creates lazily on first use.
 */
package app.intent

import android.content.Intent
import base.codec.StringCipher
import base.log.VLog
import java.util.HashSet
import java.util.LinkedList
import lib.codec.StringDecoder

/**
 * 记录最近处理过的 Intent Key，过滤重复的 Key。
 */
object IntentKeyCache {
    private val recentKeys = HashSet<String>(32)
    private val recentQueue = LinkedList<String>()
    private val maxSize = 10
    private val counter by lazy(CounterFactory)
    val logger: VLog.Logger get() = VLog.tag(StringDecoder.decode(byteArrayOf(), 0xFE))

    init {
        // 结果不保留
        StringCipher.decode(byteArrayOf(), 155)
        StringDecoder.decode(byteArrayOf(), 236)
    }

    /**
     * 读取 Intent 中的 Key：新 Key 记入最近列表并返回，重复的 Key 返回空串。
     */
    fun recordExtra(intent: Intent): String {
        val extraValue = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 0x62)) ?: ""
        if (extraValue.isEmpty()) {
            return StringCipher.decode(byteArrayOf(), 0xBC)
        }

        val isNewKey =
            if (extraValue.isEmpty()) {
                false
            } else {
                (!recentKeys.contains(extraValue)).also {
                    logger.log(
                        StringCipher.decode(byteArrayOf(), 0x4F) + it + StringDecoder.decode(byteArrayOf(), 0xD7) + extraValue
                    )
                }
            }
        // A key already in the set returns the empty string and is not added again, so its place
        // in the queue is not refreshed.
        if (!isNewKey) {
            return ""
        }

        if (extraValue.isNotEmpty()) {
            synchronized(recentKeys) {
                recentQueue.addFirst(extraValue)
                recentKeys.add(extraValue)
            }
            logger.log(StringCipher.decode(byteArrayOf(), 10) + extraValue)
            if (recentQueue.size > maxSize) {
                synchronized(recentKeys) {
                    // For example, after an eleventh distinct key the queue holds 11, so pollLast
                    // removes the oldest key, the set removes it too, and ten remain.
                    while (recentQueue.size > maxSize) {
                        recentQueue.pollLast()?.let { recentKeys.remove(it) }
                    }
                }
            }
        }

        return extraValue
    }

    /**
     * 为 Intent 写入递增的 id 并返回该 id。
     */
    fun attachRequestId(intent: Intent): String {
        val requestId = counter.incrementAndGet().toString()
        intent.putExtra(StringCipher.decode(byteArrayOf(), 0x67), requestId)
        return requestId
    }
}
