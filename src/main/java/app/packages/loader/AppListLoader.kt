/*
 * Loads the stored cache records for one package, decodes their text fields, and groups them by
 * tag, each group headed by a synthetic CacheItem. It then gives that map to a scanner picked by
 * Android version, which reports results to the consumer. matchesLazy must run first, because it
 * is the only place that sets storage. matches deletes the files of a MenuEntry.
 */
package app.packages.loader

import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import java.util.LinkedHashMap
import adlib.net.AdNetCodec
import app.cache.scan.AppCacheScanner
import app.cache.scan.CacheScanCallback
import app.cache.scan.DocumentTreeLoader
import app.service.ServiceLocator
import app.core.main.data.entity.CacheItem
import app.cache.FileUtils2
import app.media.model.MenuEntry
import app.packages.SafeText
import app.core.main.packages.log.filter.LogFilter
import app.state.label.LabelResolver
import app.core.di.AppComponentHolder
import codec.strings.StringDecoder
import core.strings.StringCipher
import app.media.model.ValueConsumer

class AppListLoader(var packageName: String, title: String) : LogFilter() {

    /**
     * Null until a matchesLazy call gets past the empty-list check, then replaced on each such
     * call.
     */
    var storage: CacheScanCallback? = null

    override fun matchesLazy(consumer: ValueConsumer<MenuEntry>): Boolean {
        // An empty name returns false without calling the consumer.
        if (packageName.isNullOrEmpty()) {
            return false
        }
        val packageNames = mutableListOf(packageName)
        // The query list holds only this package's name.
        val list = ServiceLocator.databaseCache.value.databaseHolder.database.value.parse(packageNames)
        list?.forEach { item ->
            val throwableName = item.throwableName
            val stackTrace = item.stackTrace

            // Null or empty fields are left untouched; others are decoded and have one decoded
            // substring removed.
            if (!throwableName.isNullOrEmpty()) {
                val reversedString2 = AdNetCodec.decode(throwableName)
                item.throwableName = reversedString2.replace(StringDecoder.decode(byteArrayOf(), 40), "")
            }

            if (!stackTrace.isNullOrEmpty()) {
                val reversedString1 = AdNetCodec.decode(stackTrace)
                item.stackTrace = reversedString1.replace(StringDecoder.decode(byteArrayOf(), 24), "")
            }
        }

        Log.i(StringCipher.decode(byteArrayOf(), 27) + packageName, StringDecoder.decode(byteArrayOf(), 18) + list?.size)
        // A null or empty result still sends the consumer one blank MenuEntry, then returns false.
        if (list == null || list.isEmpty()) {
            Log.e(StringCipher.decode(byteArrayOf(), 133) + packageName, StringDecoder.decode(byteArrayOf(), 19))
            consumer.accept(MenuEntry(title = "", packageName = "", icon = null, size = 0L, files = null))
            return false
        }

        // Android 11 (API 30) and above use DocumentTreeLoader; older versions use
        // AppCacheScanner.
        storage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            DocumentTreeLoader()
        } else {
            AppCacheScanner()
        }

        // LinkedHashMap keeps groups in first-seen tag order: tags a, b, a give keys a then b,
        // with group a holding its header plus two items.
        val dataSource = LinkedHashMap<String, MutableList<CacheItem>>()
        for (item in list) {
            val key = SafeText.orEmpty(item)
            var group = dataSource[key]
            // The first item with a given tag creates the group, headed by an item whose path is
            // that tag's cache path.
            if (group == null) {
                val tag = SafeText.orEmpty(item)
                group = mutableListOf(
                    CacheItem(
                        0, tag, item.tag, 1, 0, StringDecoder.decode(byteArrayOf(), 100), FileUtils2.getCachePathFor(tag), "", 1
                    )
                )
                dataSource[key] = group
            }
            val cachePath = FileUtils2.getCachePathFor(SafeText.orEmpty(item))
            val resolved = LabelResolver.resolveLabel(item)
            // Items resolving to the package's cache path are not added to the group.
            if (!(resolved != null && resolved.equals(cachePath, true))) {
                group.add(item)
            }
        }
        // If no item's tag equals the package name, a header-only group is added for it, so tags
        // "x" with package "p" yield keys "x" and "p".
        for (entry in packageNames) {
            if (dataSource.containsKey(entry)) continue

            // A failed package or label lookup falls back to an empty name instead of ending the
            // load.
            val appName = try {
                val baseAppComponent = AppComponentHolder.baseAppComponent
                val context = baseAppComponent.context()
                val packageInfo = context.packageManager.getPackageInfo(entry, 0)
                try {
                    val app = packageInfo.applicationInfo
                    app.loadLabel(context.packageManager)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    ""
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
            dataSource[entry] = mutableListOf(
                CacheItem(
                    0, entry, appName.toString(), 1, 0, StringDecoder.decode(byteArrayOf(), 223), FileUtils2.getCachePathFor(entry), "", 1
                )
            )
        }
        // The non-null assertion holds because storage was assigned above in this call.
        storage!!.scan(dataSource, -1, consumer)
        return true
    }


    /**
     * Deletes each file path in order; a throw stops the loop and returns false, leaving later
     * files in place, while null files return true.
     */
    override fun matches(entry: MenuEntry): Boolean {
        return try {
            entry.files?.forEach {
                FileUtils2.delete(it.path)
            }
           true
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        init {
            StringCipher.decode(byteArrayOf(), 124)
        }
    }
}
