/*
 * Finds cache folders in a document tree the user granted access to, and reports one menu entry
 * per configured package with its matched files and total size. scan reads the tree location from
 * shared preferences, matches top-level folders against the package keys, and hands each match to
 * collectMatchingFiles. That method walks down to label folders and builds a payload per folder,
 * filling sizes through collectFileSizes. scan then pairs those payloads with each package's items
 * by message id. A stop request set before scan starts is consumed and ends that call, and
 * clearing running stops the per-package loop early.
 */
package app.cache.scan

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import core.base.app.common.runtime.application.baseAppComponent
import app.core.main.data.entity.CacheItem
import app.media.model.MenuEntry
import app.notification.NotificationPayload
import app.state.label.LabelResolver
import app.text.decode.ByteStringDecoder
import app.text.reader.ByteArrayTextReaderC
import app.media.model.MediaItem
import app.media.model.ValueConsumer
import lib.text.StringDecoder

/**
 * SAF 目录扫描器。
 * 递归遍历用户授权的目录树，按包名匹配目录，
 * 再按标签匹配子目录并统计其中的文件大小。
 */
class DocumentTreeLoader : BaseRequestFactory() {

    /** 递归收集目录下所有文件大小（子目录超过 20 个时跳过） */
    fun collectFileSizes(
        context: Context,
        treeUri: Uri,
        consumer: ValueConsumer<Long>
    ) {

        DocumentFile.fromTreeUri(context, treeUri)!!.listFiles().apply {

            // Returning here also skips the plain files at this level, so a folder with 21 or more
            // subfolders adds nothing to the total.
            if (count { it.isDirectory } > 20) return
            forEach { doc -> if (doc.isFile) consumer.accept(doc.length()) else collectFileSizes(context, doc.uri, consumer) }

        }

    }

    /** 递归遍历目录，匹配标签目录并加入结果（带大小和修改时间） */
    fun collectMatchingFiles(
        context: Context,
        treeUri: Uri,
        items: List<CacheItem>,
        consumer: ValueConsumer<NotificationPayload>
    ) {

        DocumentFile.fromTreeUri(context, treeUri)!!.listFiles().apply {

            forEach { doc ->

                if (!doc.isDirectory) return@forEach

                // The full document id is compared below, not the display name, so matching is
                // done on the path inside the tree.
                val docName = DocumentsContract.getDocumentId(doc.uri)

                // An exact match means this folder is a label folder. It becomes a payload and is
                // not searched further.
                if (items.any { docName == ByteStringDecoder.decode(byteArrayOf(), 240) + LabelResolver.resolveLabel(it) }) {

                    val dir = DocumentFile.fromTreeUri(context, doc.uri)!!

                    consumer.accept(NotificationPayload().apply {

                        messageId = docName
                        channelId = dir.name
                        startTime = dir.lastModified()
                        title = dir.type
                        linkUri = dir.uri

                        // Every file length under the folder goes to a SizeAccumulator built on
                        // this payload. scan later reads endTime as the size.
                        collectFileSizes(context, doc.uri, SizeAccumulator(this))

                    })

                    return@forEach

                }

                // If the id is only part of some item's expected path, the folder lies on the way
                // to a label folder, so the search goes one level deeper. Folders that match
                // neither test are skipped.
                if (items.any { (ByteStringDecoder.decode(byteArrayOf(), 58) + LabelResolver.resolveLabel(it)).contains(docName) }) {
                    collectMatchingFiles(context, doc.uri, items, consumer)
                }

            }

        }

    }

    override fun scan(configs: Map<String, List<CacheItem>>, userId: Int, consumer: ValueConsumer<MenuEntry>) {

        // A pending stop is cleared and this call ends without output, so only the next scan runs
        // normally.
        if (stopped.get()) {

            stopped.set(false)

            return

        }

        running.set(true)

        val context = baseAppComponent.context()
        val prefs = context.getSharedPreferences(StringDecoder.decode(byteArrayOf(), 249), 0)
        // If this preference is missing or empty, documentUri stays null and no entries are
        // emitted.
        val directoryUri = prefs.getString(ByteStringDecoder.decode(byteArrayOf(), 140), "")

        val documentUri = if (!directoryUri.isNullOrEmpty()) {

            val prefs = baseAppComponent.context().getSharedPreferences(StringDecoder.decode(byteArrayOf(), 82), 0)
            val treeUri = Uri.parse(prefs.getString(ByteStringDecoder.decode(byteArrayOf(), 232), ""))
            val uriList = ArrayList<NotificationPayload>()

            DocumentFile.fromTreeUri(context, treeUri)!!.uri?.let {

                // Payloads from every matched package go through this one collector. uriList is
                // then searched by message id below.
                val done = ListCollector(this, context, configs, uriList)

                DocumentFile.fromTreeUri(context, it)!!.listFiles().apply {

                    forEach { doc ->

                        if (!doc.isDirectory) return@forEach

                        val docName = DocumentsContract.getDocumentId(doc.uri)

                        // Only the first key whose id matches is used. The non-null assertion
                        // holds because that key comes from configs.keys.
                        configs.keys.firstOrNull { key -> docName == ByteStringDecoder.decode(byteArrayOf(), 100) + "/" + key }?.let { pkg ->
                            collectMatchingFiles(context, doc.uri, configs[pkg]!!, done)
                        }

                    }

                }

                // The list becomes documentUri. It is null only when the tree has no uri.
                uriList

            }

        } else null

        if (documentUri != null) configs.forEach { doc ->

            if (!running.get()) return

            val files = ArrayList<MediaItem>()
            var pkg = ""
            var total = 0L

            for (key in doc.value) {

                if (pkg.isEmpty()) {
                    // The title comes from the first item with a non-null, non-empty tag.
                    pkg = key.tag ?: ""
                }

                LabelResolver.resolveLabel(key)?.takeIf { it.isNotEmpty() }?.let { mid ->

                    val messageId = ByteArrayTextReaderC.decodeAppend(byteArrayOf(), 217, StringBuilder(), mid)

                    // Only the first payload with this id counts, and only if its size is above
                    // zero. Example: sizes 0 and 512 give one file and a total of 512.
                    documentUri.firstOrNull { it.messageId == messageId }
                        ?.takeIf { it.endTime > 0 }
                        ?.also {

                            val size = it.endTime

                            files.add(createRequest(doc.key, key, mid, size, userId, it.linkUri))

                            total += size

                        }

                }

            }

            val appContext = baseAppComponent.context()
            var icon: Drawable? = null

            // 应用未安装时不显示图标
            try {
                val packageInfo = appContext.packageManager.getPackageInfo(doc.key, 0)
                // If the package is not installed, the exception is caught and the entry is still
                // sent, with a null icon.
                icon = packageInfo.applicationInfo!!.loadIcon(appContext.packageManager)
            } catch (e: PackageManager.NameNotFoundException) {
            }

            // An entry is sent for every package in configs, even one with no files and a total of
            // 0.
            consumer.accept(MenuEntry(title = pkg, packageName = doc.key, icon = icon, size = total, files = files, userId = userId))

        }

    }

    companion object {
        init {
            // This runs once when the class loads, and the decoded result is not kept.
            ByteStringDecoder.decode(byteArrayOf(), 32)
        }
    }

}
