/*
 * Saves a bitmap as a full-quality JPEG in shared external storage and encodes bitmaps as Base64
 * text. saveToGallery2 builds a timestamped file name and a storage-relative folder, then moves to
 * the IO dispatcher. Below Android Q it writes the file directly and sends a broadcast with its
 * file URI. From Q onward it inserts a MediaStore image row and streams the JPEG into the returned
 * URI.
 */
package app.camera.media

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import app.common.strings.codec.bytes.ByteStringDecoder
import app.common.text.builders.ByteArrayTextReaderC
import app.device.rom.RomChecks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lib.strings.StringDecoder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

object ImageUtils {
    /**
     * Runs once, the first time the object is accessed; the decoded value is discarded.
     */
    init {
        // 加载时执行一次解码
        StringDecoder.decode(byteArrayOf(), 214)
    }

    /**
     * Returns false only when the MediaStore insert yields no URI; stream or compress exceptions
     * propagate to the caller.
     */
    suspend fun saveToGallery2(context: Context, bitmap: Bitmap): Boolean {
        // 生成文件名
        val fileName = ByteArrayTextReaderC.appendDecodedName(
            byteArrayOf(), 97,
            StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 122)).append(System.currentTimeMillis())
        )

        // 确定保存路径
        val storageDir = if (RomChecks.usePicturesDirectory()) {
            // The folder path is relative to the external storage root: the Pictures directory
            // name plus a separator and a decoded suffix.
            ByteArrayTextReaderC.appendDecodedPath(
                byteArrayOf(), 46,
                StringBuilder().append(Environment.DIRECTORY_PICTURES).append(File.separator)
            )
        } else {
            // dcimDir is only probed here, to choose a subfolder name.
            val dcimDir = File(Environment.getExternalStorageDirectory().absolutePath, Environment.DIRECTORY_DCIM)
            Environment.DIRECTORY_DCIM + File.separator +
                    when {
                        // Cases are tried in order and the first existing folder wins; with no
                        // DCIM folder at all the result is DCIM/DCIM.
                        !dcimDir.exists() -> Environment.DIRECTORY_DCIM
                        File(dcimDir, StringDecoder.decode(byteArrayOf(), 1)).exists() ->
                            ByteStringDecoder.decode(byteArrayOf(), 187)
                        File(dcimDir, ByteStringDecoder.decode(byteArrayOf(), 168)).exists() ->
                            StringDecoder.decode(byteArrayOf(), 164)
                        else -> Environment.DIRECTORY_DCIM
                    }
        }

        // Missing folders are created, parents included, before the file path is formed.
        val saveDir = File(Environment.getExternalStorageDirectory().absolutePath, storageDir).apply {
            if (!exists()) {
                mkdirs()
            }
        }
        // The direct file path is written only on the pre-Q branch; otherwise it appears only in
        // the log line.
        val saveFile = File(saveDir, fileName)
        val name = fileName
        LogHelper.getLogger().log(ByteStringDecoder.decode(byteArrayOf(), 37) + saveFile)
        var result = false
        // 在协程中执行IO操作
        withContext(Dispatchers.IO) {
            // Before Q, the app writes straight to the absolute path.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                LogHelper.getLogger().log(ByteStringDecoder.decode(byteArrayOf(), 2) + saveFile)
                FileOutputStream(saveFile).use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                }
                context.sendBroadcast(Intent(ByteStringDecoder.decode(byteArrayOf(), 249), Uri.fromFile(saveFile)))
                result = true
            } else {
                // From Q onward there is no direct path write: five decoded column/value pairs are
                // stored, one of them the generated file name.
                val values = ContentValues().apply {
                    put(StringDecoder.decode(byteArrayOf(), 117), ByteStringDecoder.decode(byteArrayOf(), 139))
                    put(StringDecoder.decode(byteArrayOf(), 157), fileName)
                    put(ByteStringDecoder.decode(byteArrayOf(), 17), StringDecoder.decode(byteArrayOf(), 249))
                    put(ByteStringDecoder.decode(byteArrayOf(), 87), ByteStringDecoder.decode(byteArrayOf(), 121))
                    put(ByteStringDecoder.decode(byteArrayOf(), 34), StringDecoder.decode(byteArrayOf(), 109))
                }
                val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                // A null URI means the insert failed, so nothing is written.
                if (uri == null) {
                    result = false
                } else {
                    context.contentResolver.openOutputStream(uri).use { outputStream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    }
                    result = true
                }
            }
        }
        return result
    }

    /**
     * 将Bitmap编码为Base64字符串
     */
    fun encodeToBase64(bitmap: Bitmap?): String {
        // A null bitmap leaves the buffer empty, so the result is an empty string; with DEFAULT
        // flags the Base64 output contains line breaks.
        ByteArrayOutputStream().use { byteArrayOutputStream ->
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            byteArrayOutputStream.flush()
            return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
        }
    }
}
