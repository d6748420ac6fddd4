/*
 * Compresses the image at path into an app-owned folder, then turns the compressed file into a
 * FaceImage and publishes it through viewModel.groups. run builds and starts the compressor; its
 * listener callbacks carry the rest. onStart and onError post null, and onSuccess posts
 * SearchResource.Success. Each post to groups is launched on the Main dispatcher. Before it is
 * wrapped, the decoded bitmap is rotated by the negated rotation, mirrored horizontally when
 * mirror is 0, and scaled down so that neither side exceeds 2000 pixels.
 */
package app.bg.coroutines

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Environment
import app.camera.face.result.FaceImage
import app.camera.media.ImageUtils
import app.camera.media.LogHelper
import codec.text.StringDecoder
import com.mc.cpyr.lib_camera.FaceType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.base.core.arch.common.model.SearchResource
import core.base.app.common.runtime.application.baseAppComponent
import image.compress.core.CompressListener
import image.compress.core.ImageCompressor
import strings.decode.ByteStringDecoder
import strings.reader.ByteArrayTextReaderC

class BgCompressTask (private val viewModel: ImageCache, val context: Context, private val path : String, private val rotation : Int, private val mirror : Int) {
    fun run() {
        val builder = ImageCompressor.Builder(context).load(path)
        // The external files dir is chosen when the decoded string matches the current external
        // storage state or when external storage is not removable. Otherwise the internal filesDir
        // is used, with a decoded suffix appended in both cases.
        val outPath = if(StringDecoder.decode(
                byteArrayOf(), 187
            ) == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) run{
            StringBuilder().append(baseAppComponent.context.getExternalFilesDir("")?.absolutePath).append(
                StringDecoder.decode(byteArrayOf(), 193)
            ).toString()
        } else run {
            ByteArrayTextReaderC.appendDecoded(
                byteArrayOf(), 11, StringBuilder().append(baseAppComponent.context.filesDir.absolutePath)
            )
        }
        // The directory is created up front so the compressor has a target folder to write into.
        val dir = File(outPath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // output directory
        builder.setTargetDir(outPath)
        builder.setQuality(100)
        builder.setCompressListener(object : CompressListener {
            override fun onError(e: Throwable?) {
                // Listener callbacks may arrive on any thread, so the update to groups is launched
                // on Main.
                GlobalScope.launch(Dispatchers.Main) {
                    viewModel.groups.setValue(null)
                    LogHelper.logger.log(StringBuilder().append(StringDecoder.decode(byteArrayOf(), 27)).append(e?.message).toString())
                }
            }

            override fun onStart() {
                GlobalScope.launch(Dispatchers.Main) {
                    // Posting null at start clears any earlier result while compression runs.
                    viewModel.groups.setValue(null)
                    LogHelper.logger.log(ByteStringDecoder.decode(byteArrayOf(), 176))
                }
            }

            override fun onSuccess(file: File?) {
                LogHelper.logger.log(StringBuilder().append(StringDecoder.decode(byteArrayOf(), 228)).append(file?.path).append(ByteStringDecoder.decode(byteArrayOf(), 248)).append(file?.length()).toString())
                // A missing or null file gives a null bitmap, and that null still goes into
                // FaceImage and its Base64 encoding.
                val bitmap = if(file!=null && file.exists()) {
                    val matrix = Matrix().apply{
                        postRotate(-rotation.toFloat())
                        if (mirror==0) {
                            postScale(-1F, 1F)
                        }
                    }
                    val opt: Bitmap = BitmapFactory.decodeFile(file.path)
                    var file_w = opt.width
                    var file_h = opt.height
                    var scale = 0.8f
                    // Each pass shrinks both sides by 0.8 until both are at most 2000. For
                    // example, 3000x2000 becomes 2400x1600 and then 1920x1280, which ends the
                    // loop.
                    while (file_h > 2000 || file_w > 2000) {
                        file_w = (file_w * scale).toInt()
                        file_h = (file_h * scale).toInt()
                    }
                    // shrink the whole picture to the reduced size instead of cutting out a corner
                    matrix.preScale(file_w.toFloat() / opt.width, file_h.toFloat() / opt.height)
                    // The matrix is applied to the full source, so the output size is the rotated
                    // and scaled bounds; the true flag filters while scaling.
                    Bitmap.createBitmap(opt,0,0,opt.width,opt.height, matrix,true)
                } else null
                LogHelper.logger.log(StringBuilder().append(StringDecoder.decode(byteArrayOf(), 6)).append(bitmap?.width).append(ByteStringDecoder.decode(byteArrayOf(), 155)).append(bitmap?.height).toString())
                val img = FaceImage(file?.path, bitmap, ImageUtils.encodeToBase64(bitmap), FaceType.BACK_CHILDHOOD)
                GlobalScope.launch(Dispatchers.Main) {
                    viewModel.groups.setValue(
                        SearchResource.Success(img))
                }
            }
        })
        // Compression starts here, and all results come back through the listener above.
        builder.launch()
    }
}
