/*
 * Runs NamedItem tasks one at a time from a priority queue in which a larger type comes first.
 * enqueue adds a task and dispatches the queue head. dispatch runs a task's callback only when its
 * refCount is 1 and no queued task has a larger type, then sets refCount to 2. removeTask drops
 * the task with a given serial and dispatches the new head. Type-1 tasks reached through enqueue
 * or removeTask are deferred 150 ms by a main-looper message that handleMessage turns back into a
 * dispatch with isInit true.
 */
package app.model.item

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.log.EventLogger
import app.cache.store.executor.MainHandler
import app.common.text.codec.bytes.ByteStringDecoder
import previewThread.common.util.delegate.CoroutineUtils
import support.text.StringDecoder
import java.util.PriorityQueue

//优先队列（PriorityQueue），通过Handler和消息机制来调度任务。每当有新的任务加入队列时，调度器会根据任务的优先级和引用计数来决定是否立即执行任务。
@Suppress("KDocUnresolvedReference")
object TaskScheduler : Handler.Callback {

    @JvmField
    val TAG: String = run {
        val bytes = ByteArray(1)
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (24 xor bytes[0].toInt()).toByte()
        String(bytes, Charsets.UTF_8)
    }

    @JvmField
    val logger = run {
        val bytes = ByteArray(1)
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (244 xor bytes[0].toInt()).toByte()
        EventLogger.create(String(bytes, Charsets.UTF_8))
    }

    /**
     * Ordered by PriorityTaskComparator, so peek gives a task with the largest type; equal types
     * have no set order. The initial capacity of 5 does not cap the queue.
     */
    val queue: PriorityQueue<NamedItem> by CoroutineUtils.ModelFactory {
        PriorityQueue(5, PriorityTaskComparator)
    }
    /**
     * Built with this object and the main looper, so delayed messages are handled on the main
     * thread.
     */
    val mainHandler: Handler by CoroutineUtils.ModelFactory {
        MainHandler(TaskScheduler, Looper.getMainLooper())
    }

    // 连续调度次数
    @JvmField
    var consecutiveCount = 0

    /**
     * Only what 1, sent by dispatch's delayed branch with the task in obj, is acted on; every
     * message is still reported as handled.
     */
    override fun handleMessage(message: Message): Boolean {
        if (message.what == 1) {
            val bytes = ByteArray(1)
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (113 xor bytes[0].toInt()).toByte()
            logger.debug(String(bytes, Charsets.UTF_8) + message.obj)
            // isInit true forces a delay of 0, so the task goes through the priority and refCount
            // checks instead of being deferred again.
            dispatch(message.obj as NamedItem, isInit = true)
        }
        return true // Return true as message is handled
    }

    /*
    * 1.检查n.refCount是否为1。如果为1，表示该任务可以执行。隐含操作：如果任务的引用计数不为1，方法将检查连续调度次数是否超过3次。如果超过3次，它将移除任务并记录日志。
    * 2.检查init和n.type，确定是否立即执行或延迟执行。如果需要延迟执行，将创建一个延迟的消息并发送。如果需要立即执行，将检查任务是否具有最高优先级。
    * 3.如果任务只有一个引用，且没有更高优先级的任务，那么它将执行任务的回调方法。
    * */
    fun dispatch(n: NamedItem, isInit: Boolean) {
        // A task that has started keeps refCount 2 and stays queued, so later dispatches of the
        // head land here. The count goes 1, 2, 3, 4 on the first four rejections; from the fifth
        // on, 4 > 3 removes the rejected task. removeTask then re-enters dispatch with the new
        // head.
        if (n.refCount != 1) {
            if (consecutiveCount > 3) {// 连续调度次数超过3
                // 移除该任务
                logger.debug(ByteStringDecoder.decode(byteArrayOf(), 155))
                removeTask(n.serial)
            } else {
                // 次数加1
                consecutiveCount++
            }
            val bytes = ByteArray(37)
            for (i in 36 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 111).toByte()
            logger.debug(
                String(bytes, Charsets.UTF_8) + " " + n +
                    StringDecoder.decode(byteArrayOf(), 10) + consecutiveCount
            )
            return
        }

        // 次数清零
        consecutiveCount = 0
        // Example: a type-1 task from enqueue waits 150 ms, and on its return through
        // handleMessage it waits 0. Any other type always waits 0.
        val delay = if (isInit || n.type != 1) 0L else 150L

        val prefix = ByteArray(12)
        for (i in 11 downTo 1) {
            prefix[i] = (prefix[i].toInt() xor prefix[i - 1].toInt()).toByte()
        }
        prefix[0] = (prefix[0].toInt() xor 128).toByte()
        val delayLabel = ByteArray(16)
        for (i in 15 downTo 1) {
            delayLabel[i] = (delayLabel[i].toInt() xor delayLabel[i - 1].toInt()).toByte()
        }
        delayLabel[0] = (delayLabel[0].toInt() xor 104).toByte()
        logger.debug(
            String(prefix, Charsets.UTF_8) + "," + n +
                String(delayLabel, Charsets.UTF_8) + delay
        )
        if (delay == 0L) {
            // Only a strictly larger type blocks n. Nothing retries n here; a later enqueue or
            // removeTask dispatches the head again.
            val hasHigherPriorityTask = queue.any { it.type > n.type }
            if (hasHigherPriorityTask) {
                val taskPrefix = ByteArray(12)
                for (i in 11 downTo 1) {
                    taskPrefix[i] = (taskPrefix[i].toInt() xor taskPrefix[i - 1].toInt()).toByte()
                }
                taskPrefix[0] = (taskPrefix[0].toInt() xor 128).toByte()
                val taskSuffix = ByteArray(28)
                for (i in 27 downTo 1) {
                    taskSuffix[i] = (taskSuffix[i].toInt() xor taskSuffix[i - 1].toInt()).toByte()
                }
                taskSuffix[0] = (taskSuffix[0].toInt() xor 44).toByte()
                logger.debug(
                    String(taskPrefix, Charsets.UTF_8) + " " + n.name + " " +
                        String(taskSuffix, Charsets.UTF_8)
                )
                return
            }

            logger.debug(
                ByteStringDecoder.decode(byteArrayOf(), 71) + n.refCount +
                    ByteStringDecoder.decode(byteArrayOf(), 107) + n
            )
            // refCount is set to 2 before the callback runs, so a dispatch of the same task from
            // inside its callback is rejected at the first check.
            if (n.refCount == 1) {
                logger.info("$n" + ByteStringDecoder.decode(byteArrayOf(), 138))
                n.refCount = 2
                n.callback?.run()
            }
        } else {
            // The queue is left unchanged; the task is checked again when the message arrives.
            val msg: Message = mainHandler.obtainMessage(1)
            msg.obj = n
            mainHandler.sendMessageDelayed(msg, delay)
        }
    }

    /**
     * 删除任务
     */
    fun removeTask(serial: Int) {
        // Takes the first task with a matching serial. With no match the queue is unchanged, but
        // the head is still dispatched.
        val cuuIterator = queue.iterator()
        var msg: NamedItem? = null
        while (cuuIterator.hasNext()) {
            val n = cuuIterator.next()
            if (n.serial == serial) {
                msg = n
                break
            }
        }
        msg?.let {
            val bytes = ByteArray(1)
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (236 xor bytes[0].toInt()).toByte()
            logger.debug(String(bytes, Charsets.UTF_8) + msg)
            cuuIterator.remove()
        }
        val bytes = ByteArray(1)
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 161).toByte()
        logger.debug(String(bytes, Charsets.UTF_8) + " " + serial)
        // The new head is dispatched with isInit false, so a type-1 head is deferred 150 ms.
        queue.peek()?.let {
            dispatch(it, false)
        }
    }

    fun enqueue(n: NamedItem) {
        val bytes = ByteArray(9)
        for (i in 8 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 130).toByte()
        logger.debug(String(bytes, Charsets.UTF_8) + n)
        // Only the add holds the lock on this object; the peek and dispatch below run outside it.
        synchronized(this) {
            queue.add(n)
        }
        // The head, not necessarily n, is dispatched: n waits if a larger-type task is already
        // queued.
        queue.peek()?.let {
            dispatch(it, false)
        }
    }
}
