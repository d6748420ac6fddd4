/*
 * Watches activity lifecycle events: every resume runs a ConfigRefreshTask, and a destroy that
 * finds AppConfig.createdCount at zero runs FlushTask. When its stopwatch allows, FlushTask moves
 * to an IO coroutine and flushes the xlog buffer. Under VLog's write lock it then closes the
 * appender, copies filtered log files from the internal files directory into a logs folder under
 * the external cache, and restarts the appender before it releases the lock. It ends by logging
 * the elapsed time.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.ad.net.ConfigRefreshTask
import app.cache.mapping.AppConfig
import app.util.Stopwatch
import base.codec.StringCipher
import app.core.di.AppComponentHolder
import base.log.LogFileFilter
import base.log.VLog
import com.tencent.mars.xlog.Log
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lib.codec.StringDecoder
import okio.BufferedSink
import okio.BufferedSource
import okio.buffer
import okio.sink
import okio.source

/**
 * Application 生命周期观察者：负责恢复时的任务与日志转存。
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityDestroyed(activity: Activity) {
        // The flush is tried only when createdCount reads zero at the time of this destroy. Any
        // other destroy does nothing.
        if (AppConfig.createdCount.get() == 0)
            onBackgroundTask.run()
    }

    override fun onActivityResumed(activity: Activity) {
        onResumeTask.run()
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    private val onResumeTask = ConfigRefreshTask()

    private val onBackgroundTask = FlushTask()

    /** ==== Flush Task ==== **/

    internal class FlushTask : Runnable {

        // The stopwatch lives as long as this task, and run returns early whenever checkTimeout
        // with a 60,000 ms window reports -1.
        private val idleTimer = Stopwatch()

        override fun run() {
            // 超过了最小执行时间再执行
            if (idleTimer.checkTimeout(60 * 1_000L) == -1L) return

            // The copying runs on the IO dispatcher in GlobalScope, so run returns at once and the
            // work is not tied to any activity.
            GlobalScope.launch(Dispatchers.IO) {
                val tag = StringDecoder.decode(byteArrayOf(), 54)
                val t0 = System.currentTimeMillis()
                val context = AppComponentHolder.baseAppComponent.context()
                val logDstPath =
                    File(context.filesDir, "")
                // This external-cache logs directory is created if it is missing and is the copy
                // destination, while logDstPath is the directory whose files get listed.
                val logSrcPath =
                    File(context.externalCacheDir, "logs")
                        .also {
                            // 此处判断日志目录是否存在，如果不存在则创建
                            if (!it.exists()) {
                                it.mkdirs()
                            }
                        }
                val logSrcPathDir = File(logSrcPath, "")
                // The xlog buffer is flushed synchronously before listing, so buffered entries
                // reach the files before they are copied.
                if (logSrcPathDir.exists() && logSrcPathDir.isDirectory) {
                    // 同步刷新 xlog 缓冲到文件
                    Log.appenderFlushSync(true)
                    val listFiles = logDstPath.listFiles(LogFileFilter)

                    if (!listFiles.isNullOrEmpty()) {
                        // 持有写锁期间关闭 Appender，再拷贝日志文件
                        val lock = VLog.IMPL_LOCK.writeLock()
                        lock.lock()
                        try {
                            Log.appenderClose()
                            // The inner finally restarts the appender even if a copy throws, and
                            // the outer finally releases the write lock only after that restart.
                            try {
                                for (srcFile in listFiles) {
                                    val dstFile = File(logSrcPathDir, srcFile.name)

                                    // A file is copied only if its destination is missing or
                                    // older. For example, a source modified at 2000 ms over a
                                    // destination at 1500 ms is copied again, and equal times are
                                    // skipped.
                                    if (!dstFile.exists()
                                        || dstFile.lastModified() < srcFile.lastModified()
                                    ) {
                                        // 单个文件拷贝发生 IO 异常时打印后继续下一个
                                        try {
                                            var inStream: BufferedSource? = null
                                            var outStream: BufferedSink? = null
                                            // On any failure the streams already opened are closed
                                            // and the error is rethrown. Only IOException is then
                                            // caught and printed, so other throwables leave the
                                            // loop, though the finally blocks still run.
                                            try {
                                                inStream = srcFile.source().buffer()
                                                outStream = dstFile.sink().buffer()
                                                outStream.writeAll(inStream)
                                                outStream.flush()
                                                inStream.close()
                                                outStream.close()
                                            } catch (e: Throwable) {
                                                inStream?.close()
                                                outStream?.close()
                                                throw e
                                            }
                                        } catch (e: IOException) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            } finally {
                                // 关闭文件后，重新启动Appender，保证APP的日志功能正常。
                                VLog.restartAppender?.run()
                            }
                        } finally {
                            // appender已经重启了，写入lock释放锁
                            lock.unlock()
                        }
                    }
                } else {
                    // This branch is reached when the logs directory is still absent, or is not a
                    // directory, after the mkdirs attempt, and nothing is flushed or copied.
                    println("Dump xlog error. 'd' dir not found")
                }
                // The elapsed time covers the whole coroutine body and is logged whichever branch
                // was taken.
                val t1 = System.currentTimeMillis()
                VLog.tag(StringCipher.decode(byteArrayOf(), 0xA2))
                    .log("[" + tag + StringDecoder.decode(byteArrayOf(), 0x47) + (t1 - t0) + StringCipher.decode(
                        byteArrayOf(), 0xF0
                    ))
            }
        }

    }

}
