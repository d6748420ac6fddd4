/*
 * Loads images from the device's external MediaStore collection and keeps only rows whose size is
 * at least 1000 and whose file path is present and exists on disk. queryImages runs the query on
 * Dispatchers.IO and returns a list of PathItem. loadImages starts the loading work in a coroutine
 * through LoadImagesCoroutine. The images holder and the observer field are shared with outside
 * code, and onCleared unregisters the observer if one was set.
 */
package app.gallery.fragment

import android.content.ContentUris
import android.database.ContentObserver
import android.provider.MediaStore
import app.ui.base2.BaseViewModel as AdSplashBaseViewModel
import app.base.core.kit.log.output.EventLogger
import app.core.di.AppComponentHolder
import app.gallery.adapter.PathItem
import app.camera.media.LogHelper
import app.strings.encoded.codec.bytes.ByteStringDecoder
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.MutableLiveData as o0OoooO0
import support.strings.StringDecoder

class ImageListViewModel : AdSplashBaseViewModel() {

    val images = o0OoooO0<List<PathItem>>()

    /**
     * Not assigned in this class; if it is non-null when the view model is cleared, it is
     * unregistered from the app's content resolver.
     */
    var observer: ContentObserver? = null

    /**
     * The list is filled inside the IO block and returned after that block ends, so the caller
     * gets it on its own dispatcher once the final count is logged.
     */
    suspend fun queryImages(): List<PathItem> {
        val imageList = mutableListOf<PathItem>()

        withContext(Dispatchers.IO) {
            // Computed on every call from the fixed date 22.10.2008 and passed as the first
            // selection argument.
            val cutoffSeconds = parseDateToSeconds(22, 10, 2008)

            // A null cursor skips the block and gives an empty list; use closes the cursor even
            // when a column lookup or row read throws.
            AppComponentHolder.baseAppComponent.context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                emptyArray(),
                ByteStringDecoder.decode(byteArrayOf(), 144),
                arrayOf(cutoffSeconds.toString(), StringDecoder.decode(byteArrayOf(), 127)),
                StringDecoder.decode(byteArrayOf(), 223)
            )?.use { cursor ->
                val idIndex = cursor.getColumnIndexOrThrow(ByteStringDecoder.decode(byteArrayOf(), 216))
                val dateIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 67))
                val canonicalPathIndex =
                    cursor.getColumnIndexOrThrow(ByteStringDecoder.decode(byteArrayOf(), 51))
                val dataIndex = cursor.getColumnIndexOrThrow(ByteStringDecoder.decode(byteArrayOf(), 171))
                val sizeIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 181))

                EventLogger.log(StringDecoder.decode(byteArrayOf(), 201) + cursor.count + ByteStringDecoder.decode(byteArrayOf(), 77))

                while (cursor.moveToNext()) {
                    val imageId = cursor.getLong(idIndex)
                    val createdDate = Date(TimeUnit.SECONDS.toMillis(cursor.getLong(dateIndex)))
                    val canonicalPath = cursor.getString(canonicalPathIndex)

                    val imagePath =
                        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId)

                    val imageSize = cursor.getString(sizeIndex)
                    LogHelper.logger.log(ByteStringDecoder.decode(byteArrayOf(), 89) + imageSize)
                    // Entries without a size or smaller than 1000 are skipped
                    if (imageSize.isNullOrEmpty() || imageSize.toLong() < 1000) {
                        continue
                    }

                    val filePath = cursor.getString(dataIndex)
                    if (filePath.isNullOrEmpty()) {
                        continue
                    }

                    LogHelper.logger.log(StringDecoder.decode(byteArrayOf(), 187) + filePath)
                    // Rows whose files no longer exist at query time are dropped.
                    if (File(filePath).exists()) {
                        imageList.add(PathItem(filePath))
                    }
                }
            }
        }
        EventLogger.log(StringDecoder.decode(byteArrayOf(), 96) + imageList.size + ByteStringDecoder.decode(byteArrayOf(), 16))
        return imageList
    }

    /**
     * Uses the base class launch and hands this view model to LoadImagesCoroutine.
     */
    fun loadImages() = launch { LoadImagesCoroutine(this@ImageListViewModel).loadImages() }

    /**
     * Builds "day.month.year", for example "22.10.2008", and parses it with the decoded pattern; a
     * null parse result becomes 0, and milliseconds are truncated to whole seconds.
     */
    private fun parseDateToSeconds(day: Int, month: Int, year: Int): Long {
        val dateStr = "$day.$month.$year"
        val dateFormat = SimpleDateFormat(ByteStringDecoder.decode(byteArrayOf(), 219))
        val millis = dateFormat.parse(dateStr)?.time ?: 0L
        return TimeUnit.MILLISECONDS.toSeconds(millis)
    }

    override fun onCleared() {
        observer?.let { AppComponentHolder.baseAppComponent.context.contentResolver.unregisterContentObserver(it) }
    }
}
