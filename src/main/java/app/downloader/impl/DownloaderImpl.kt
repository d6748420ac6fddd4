/*
 * Enqueues file downloads through Android's DownloadManager and records each one under a key
 * derived from the URL's hash, so a later call for the same URL finds the stored value instead of
 * enqueuing again. init must run first with a non-null context: it creates the TimerReceiver once
 * and registers it for two actions. download looks the key up in DownloadRecords. An empty value
 * leads to building, enqueuing and storing a request; a stored value is parsed as a number and
 * passed through ButtonLayoutListener.getTask and removeTask.
 */
package app.downloader.impl

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import app.core.text.TextCipher
import app.storage.records.DownloadRecords
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.web.IDownloader
import common.text.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString
import io.reactivex.rxjava3.kotlin.subscribeBy

@Route(path = "/extsrv/downloader")
class DownloaderImpl : IDownloader {

    var helper: TimerReceiver? = null

    override fun init(context: Context?) {
        // A null context is ignored, and once helper is set, later calls do nothing, so at most
        // one receiver is created per instance.
        if (context != null && helper == null) {
            helper = TimerReceiver(context).also {
                // compareAndSet skips registration if the receiver's armed flag is already true,
                // so the same receiver is never registered twice.
                if (it.armed.compareAndSet(false, true)) {
                    val filter = IntentFilter()
                    filter.addAction(TextCipher.decode(byteArrayOf(), 188))
                    filter.addAction(
                        StringDecoder.decode(byteArrayOf(), 79)
                    )
                    it.appContext.registerReceiver(it, filter)
                }
            }
        }
    }

    override fun download(url: String) {
        val hashCode = url.hashCode()
        // Splits the 32-bit hash into four big-endian bytes, so a hash of 0x01020304 becomes hex
        // "01020304" and a hash of -1 becomes "ffffffff".
        val hashBytes = byteArrayOf(
            (hashCode shr 24).toByte(),
            (hashCode shr 16).toByte(),
            (hashCode shr 8).toByte(),
            hashCode.toByte()
        )
        val fileName = DownloadRecords.buildKey(
            StringDecoder.decode(byteArrayOf(), 7),
            hashBytes.toByteString().hex()
        )
        DownloadRecords.store.rx().find(fileName).subscribeBy { name ->
            if (name.isEmpty()) {
                // Target file name: last path segment of the URL, without the query part
                var taskName = ""
                if (url.isNotEmpty()) {
                    var qmIndex = -1
                    var slashIndex = -1
                    for (i in url.indices) {
                        when (url[i]) {
                            '/' -> slashIndex = i
                            '?' -> {
                                qmIndex = i
                                break
                            }
                        }
                    }
                    taskName = if (qmIndex == -1) {
                        url.substring(slashIndex + 1)
                    } else {
                        url.substring(slashIndex + 1, qmIndex)
                    }
                }
                val path = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                )
                // The mkdirs result is not checked.
                if (!path.exists()) {
                    path.mkdirs()
                }
                val parse = Uri.parse(url)
                val request = DownloadManager.Request(parse)
                    .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                    .setTitle("${TextCipher.decode(byteArrayOf(), 50)}$fileName]")
                    .setDescription(TextCipher.decode(byteArrayOf(), 184))
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, taskName)

                val downloadManager = ButtonLayoutListener.downloadManager
                val id = downloadManager.enqueue(request)
                // The enqueue id is stored as text under the hash key. The else branch below reads
                // it back for the same URL.
                DownloadRecords.store[fileName] = "$id"
                val logger = ButtonLayoutListener.logger
                logger.info(
                    "${TextCipher.decode(byteArrayOf(), 178)}$fileName${StringDecoder.decode(byteArrayOf(), 234)}$url${TextCipher.decode(byteArrayOf(), 202)}$id"
                )
                // The Toast is shown on the main dispatcher, so it runs on the main thread
                // whichever thread the lookup result arrives on.
                GlobalScope.launch(Dispatchers.Main) {
                    val context = ButtonLayoutListener.context
                    Toast.makeText(
                        context,
                        TextCipher.decode(byteArrayOf(), 101),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                // A value that is not a number, or is zero or negative, falls through to the
                // warning branch.
                val times = name.toLongOrNull() ?: 0L
                if (times > 0) {
                    // The stored number is mapped to a task id, which is logged and then passed to
                    // removeTask.
                    val taskId = ButtonLayoutListener.getTask(times)
                    val logger = ButtonLayoutListener.logger
                    logger.debug(
                        "${TextCipher.decode(byteArrayOf(), 215)}$taskId${StringDecoder.decode(byteArrayOf(), 230)}$fileName${TextCipher.decode(byteArrayOf(), 52)}$url${TextCipher.decode(byteArrayOf(), 145)}$name"
                    )
                    ButtonLayoutListener.removeTask(taskId)
                } else {
                    ButtonLayoutListener.logger.warn(
                        "${TextCipher.decode(byteArrayOf(), 117)}$fileName${TextCipher.decode(byteArrayOf(), 246)}$url${StringDecoder.decode(byteArrayOf(), 165)}$name"
                    )
                }
            }
        }
    }
}
