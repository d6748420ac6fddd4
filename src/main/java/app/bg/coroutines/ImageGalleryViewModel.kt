/*
 * Queries the device's external image store on the IO dispatcher, keeps rows whose size is at
 * least 1000 and whose file path still exists, and wraps each path as the label of a ThemeItem.
 * The kept items are then collected into ThemePacks: a first pack with every item plus spacer
 * entries, followed by one pack per third path segment, and the list is posted to groups. The
 * caller gets its own spacer-interleaved list, and onCleared unregisters any observer that has
 * been assigned.
 */
package app.bg.coroutines

import android.content.ContentUris
import android.database.ContentObserver
import android.provider.MediaStore
import app.background.model.ThemeItem
import app.background.model.ThemePack
import app.common.strings.codec.impl.TextDecoder
import app.core.di.AppComponentHolder
import app.camera.media.LogHelper
import app.ui.base2.BaseViewModel
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import oO00OO00.o0O00o.ooOo0Oo_2
import androidx.lifecycle.MutableLiveData as o0OoooO0

class ImageGalleryViewModel : BaseViewModel() {

    val images = o0OoooO0<List<ThemeItem>>()
    /**
     * Receives the pack list from queryImages through postValue, which may be called from any
     * thread; it keeps its old value when a query keeps no images.
     */
    val groups = o0OoooO0<List<ThemePack>>()

    /**
     * Must be set by whoever registers it with the content resolver; onCleared unregisters it only
     * if it is non-null.
     */
    var observer: ContentObserver? = null

    suspend fun queryImages(
    ): List<ThemeItem> {
        val imageList = mutableListOf<ThemeItem>()

        // The query and the per-row File checks do disk I/O, so they run off the caller's thread,
        // and imageList is filled before grouping starts.
        withContext(Dispatchers.IO) {
            val projection = arrayOf<String>()

            val selection = ooOo0Oo_2.ooOooO0O(byteArrayOf(), 204)
            val selectionArgs = arrayOf(
                TimeUnit.MILLISECONDS.toSeconds(
                    SimpleDateFormat(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 66)).parse("")?.time
                        ?: 0L
                ).toString(),
                TextDecoder.decode(byteArrayOf(), 31)
            )

            val sortOrder = TextDecoder.decode(byteArrayOf(), 61)

            AppComponentHolder.baseAppComponent.context
                .contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder
                )?.use { cursor ->

                    val idColumn =
                        cursor.getColumnIndexOrThrow(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 237))
                    val dateColumn =
                        cursor.getColumnIndexOrThrow(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 58))
                    val relativePathColumn =
                        cursor.getColumnIndexOrThrow(TextDecoder.decode(byteArrayOf(), 246))
                    val dataColumn =
                        cursor.getColumnIndexOrThrow(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 83))
                    val sizeColumn =
                        cursor.getColumnIndexOrThrow(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 253))

                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idColumn)
                        val dateAdded = Date(
                            TimeUnit.SECONDS.toMillis(cursor.getLong(dateColumn))
                        )
                        val relativePath =
                            cursor.getString(relativePathColumn)
                        val contentUri =
                            ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                id
                            )

                        val itemSize = cursor.getString(sizeColumn)
                        // A missing or empty size skips the row before the file check runs; sizes
                        // of 999 or less are skipped too.
                        if (itemSize.isNullOrEmpty() || itemSize.toLong() < 1000) {

                            continue
                        }
                        // skip entries without a path or whose file no longer exists
                        val data = cursor.getString(dataColumn)
                        if (data.isNullOrEmpty() || !File(data).exists()) {
                            continue
                        }

                        val imageItem = ThemeItem()
                        // The file path is the only data copied into the item, and grouping below
                        // relies on it.
                        imageItem.label = data

                        imageList.add(imageItem)
                    }
                }
        }

        /// apply for grouping
        if (imageList.size > 0) {
            val groupingGroups = ArrayList<ThemePack>()
            // The first pack holds every kept image with spacers inserted, so it is a separate
            // list from the one returned at the end.
            groupingGroups.add(
                ThemePack(
                    name = ooOo0Oo_2.ooOooO0O(byteArrayOf(), 143),
                    items = insertAdSpacers(imageList),
                )
            )

            imageList.forEach { image ->
                val path = image.label
                // A path such as "/a/b/c.jpg" splits into "", "a", "b" and "c.jpg", so its label
                // is "b"; paths with fewer than three segments yield "" and join no pack.
                val groupLabel =
                    if (!path.isNullOrEmpty()) path.split(File.separator)
                        .let { if (it.size > 2) it[2] else "" } else ""

                if (groupLabel.isNotEmpty()) {
                    // find the group with this label, or create it
                    val selectedGroup =
                        groupingGroups.firstOrNull { it.name == groupLabel }
                            ?: ThemePack(
                                name = groupLabel,
                                items = arrayListOf()
                            ).also {
                                groupingGroups.add(it)
                            }
                    selectedGroup.items.add(image)
                }
            }
            groups.postValue(groupingGroups)
        }

        LogHelper.getLogger().log(
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 205) + imageList.size + TextDecoder.decode(byteArrayOf(), 58)
        )

        // The returned list is built anew, so changing it leaves the first pack untouched.
        return insertAdSpacers(imageList)
    }

    // puts a spacer item before every ninth item
    fun insertAdSpacers(list: List<ThemeItem>): MutableList<ThemeItem> {
        val result = mutableListOf<ThemeItem>()
        val size = list.size

        // An empty input returns a fresh empty mutable list, which the loop would also produce.
        if (list.isEmpty()) {

            return list.toMutableList()
        }

        for (i in 0 until size) {
            // A spacer goes before indices 9, 18 and so on, so 20 items produce 22 entries and 9
            // items produce none.
            if (i > 0 && i % 9 == 0) {
                result.add(
                    ThemeItem(
                        layoutType = 2
                    )
                )
            }
            result.add(list[i])
        }

        return result
    }

    override fun onCleared() {
        super.onCleared()
        observer?.let {
            // Unregistering here stops the resolver from holding the observer after the ViewModel
            // is discarded.
            AppComponentHolder.baseAppComponent.context.contentResolver.unregisterContentObserver(it)
        }
    }
}
