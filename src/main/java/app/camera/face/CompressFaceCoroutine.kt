/*
 * Compresses a captured face image at full quality into an app storage folder, then rotates it,
 * may mirror it, encodes it to Base64 and posts it as a FaceImage through FaceConfig.listeners.
 * compress() builds an ImageCompressor task, chooses and creates the target folder, attaches a
 * listener, and starts the task last. Observers get null both when compression starts and when it
 * fails, and a Success wrapper when it finishes.
 */
package app.camera.face

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Environment

import java.io.File

import image.compress.core.CompressListener
import image.compress.core.ImageCompressor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import app.base.core.arch.common.model.SearchResource
import core.base.app.common.runtime.application.baseAppComponent
import app.camera.face.result.FaceImage
import app.camera.media.ImageUtils
import app.camera.media.LogHelper
import app.text.build.core.DecodedStringBuilder
import app.text.decode.core.cipher.TextDecoder

import strings.codec.StringDecoder

class CompressFaceCoroutine(
    private val context: Context,
    private val fileName: String,
    private val rotation: Int,
    private val facing: Int
) {
    fun compress() {
        val task = ImageCompressor.Builder(context).load(fileName)
        // mounted is true only when the decoded constant equals the current external storage state
        // string.
        val mounted = StringDecoder.decode(byteArrayOf(), 111) == Environment.getExternalStorageState()
        // Internal storage is used only when removable external storage is not available
        val filesPath =
            if (!mounted && Environment.isExternalStorageRemovable())
                // The folder path is the app's internal files path with a decoded suffix appended.
                DecodedStringBuilder.appendDecoded(
                    byteArrayOf(), 83,
                    StringBuilder().append(baseAppComponent.context.filesDir.absolutePath)
                )
            else
                baseAppComponent.context.getExternalFilesDir("")?.absolutePath +
                    StringDecoder.decode(byteArrayOf(), 133)
        val file = File(filesPath)
        // The target folder is created before it is passed to the compressor so there is a place
        // to write output.
        if (!file.exists()) {
            file.mkdirs()
        }
        task.setTargetDir(filesPath)
        task.setQuality(100)
        task.setCompressListener(object : CompressListener {
            override fun onStart() {
                GlobalScope.launch(Dispatchers.Main) {
                    // Posting null on start clears any earlier result held by observers.
                    FaceConfig.listeners.postValue(null)
                    LogHelper.getLogger().log(TextDecoder.decode(byteArrayOf(), 193))
                }
            }

            // A Success is posted even when file is null or missing; then the entity's path and
            // bitmap are null.
            override fun onSuccess(file: File?) {
                LogHelper.getLogger().log(
                    TextDecoder.decode(byteArrayOf(), 95) + file?.path +
                        TextDecoder.decode(byteArrayOf(), 157) + file?.length()
                )
                val bitmap = if (file != null && file.exists()) {
                    BitmapFactory.decodeFile(file.path).run {
                        // Undo the capture rotation; facing 0 is also mirrored horizontally
                        val matrix = Matrix().apply {
                            // Rotation is applied first, then the mirror, because each post call
                            // composes after the previous one; for example rotation 90 gives
                            // postRotate(-90f).
                            postRotate(-rotation.toFloat())
                            if (facing == 0) {
                                postScale(-1f, 1f)
                            }
                        }
                        // For a 90 or 270 rotation the output swaps dimensions, so a 640x480
                        // source becomes 480x640.
                        Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
                    }
                } else null
                val base64 = ImageUtils.encodeToBase64(bitmap)
                val entity = FaceImage(
                    file?.path, bitmap, base64, FaceConfig.type
                )
                GlobalScope.launch(Dispatchers.Main) {
                    FaceConfig.listeners.postValue(SearchResource.Success(entity))
                }
            }

            override fun onError(e: Throwable?) {
                GlobalScope.launch(Dispatchers.Main) {
                    FaceConfig.listeners.postValue(null)
                    LogHelper.getLogger().log(TextDecoder.decode(byteArrayOf(), 15) + e?.message)
                }
            }
        })
        // Called last so the folder, quality and listener are all set before compression starts.
        task.launch()
    }
}
