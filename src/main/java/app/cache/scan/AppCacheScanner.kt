/*
 * Walks a map of package names to cache items and resolves each item to a path under the external
 * storage root. It measures what exists there and sends one MenuEntry per package to the consumer.
 * Per package it builds a request for each non-empty path, sums their sizes, takes the first tag
 * as the label and loads the app icon. The inherited stopped flag cancels a scan before it starts,
 * and clearing running ends the loop between packages.
 */
package app.cache.scan

import android.graphics.drawable.Drawable
import android.content.pm.PackageManager
import android.util.Log
import app.core.di.AppComponentHolder as ComponentHolder
import app.cache.FileUtils2
import app.core.main.data.entity.CacheItem
import app.media.model.MediaItem
import app.media.model.MenuEntry
import app.state.label.LabelResolver
import app.strings.bytes.ByteStringDecoder
import codec.text.StringDecoder
import java.io.File
import app.media.model.ValueConsumer

/**
 * Scans app directories under external storage.
 */
class AppCacheScanner : BaseRequestFactory() {
    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 104)
        }
    }

    override fun scan(
        originalMap: Map<String, List<CacheItem>>,
        scanType: Int,
        consumer: ValueConsumer<MenuEntry>
    ) {
        // A pending stop is consumed here: the flag is reset and this scan returns without sending
        // anything.
        if (stopped.get()) {
            stopped.set(false)
            return
        }
        running.set(true)

        val orgl: String = FileUtils2.getExternalStorageDir()
        // Without a storage root nothing can be measured, so the scan logs and ends with no
        // entries.
        if (orgl.isEmpty()) {
            Log.e(ByteStringDecoder.decode(byteArrayOf(), 18), StringDecoder.decode(byteArrayOf(), 165))
            return
        }

        for ((packageName, items) in originalMap) {
            if (!running.get()) break


            var label: String = ""
            var totalSize: Long = 0
            val pathListCopy: MutableList<MediaItem> = ArrayList()

            for (item in items) {
                    // label keeps the first non-empty tag; a null tag leaves it empty for a later
                    // item to fill.
                    if (label.isNullOrEmpty()) label =item.tag?:""
                    val s= LabelResolver.resolveLabel(item)
                    if (s.isNullOrEmpty()) continue

                    val renames= File(orgl,s)
                    if (!renames.exists()) continue

                    // Directories are summed recursively; a size of zero adds no request and
                    // nothing to the total.
                    val size= if (renames.isDirectory) FileUtils2.sizeOf(renames) else if (renames.exists()&&renames.isFile) renames.length() else 0L
                    if (size>0){
                        pathListCopy.add(
                            createRequest(packageName, item, renames.path, size, scanType, null)
                        )
                        totalSize+=size
                    }

                }

            // Add the completed MenuEntry with icon and package info
            val context = ComponentHolder.baseAppComponent.context()
            // A package that is not installed gets a null icon but still yields an entry.
            val iconDrawable: Drawable? = try {
                context.packageManager.getPackageInfo(packageName, 0).applicationInfo.loadIcon(context.packageManager)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }

            // An entry is sent even when no path matched, with totalSize 0 and an empty list.
            consumer.accept(
                MenuEntry(
                    null, label, packageName, iconDrawable, totalSize, null, pathListCopy,
                    scanType
                )
            )
        }
    }
}
