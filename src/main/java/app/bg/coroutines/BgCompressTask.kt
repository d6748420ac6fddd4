package app.bg.coroutines

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Environment
import app.camera.face.result.FaceImage
import app.camera.media.ImageSaver
import app.camera.media.LogHelper
import codec.text.StringDecoder
import com.mc.cpyr.lib_camera.FaceType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lib.base.app.CheckBlockTime
import lib.base.data.SearchResource
import strings.decode.ByteStringDecoder
import strings.reader.ByteArrayTextReaderC

class BgCompressTask (private val viewModel: ImageCache, val context: Context, private val path : String, private val rotation : Int, private val mirror : Int) {
    fun run() {
        val builder = o0O00o.ooO0o0Oo.ooO0o0Oo.oooo0O0o.ooO0o0Oo(context)
        builder.run { o0oOoO0.add(o0O00o.ooO0o0Oo.ooO0o0Oo.o0oOoO0(this, path)) }
        val outPath = if(StringDecoder.decode(
                byteArrayOf(), 187
            ) == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) run{
            StringBuilder().append(CheckBlockTime.baseAppComponent.context.getExternalFilesDir("")?.absolutePath).append(
                StringDecoder.decode(byteArrayOf(), 193)
            ).toString()
        } else run {
            ByteArrayTextReaderC.appendDecoded(
                byteArrayOf(), 11, StringBuilder().append(CheckBlockTime.baseAppComponent.context.filesDir.absolutePath)
            )
        }
        val dir = File(outPath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // output directory
        builder.run { oOOOo0Oo = outPath }
        builder.run { o000O = 100 }
        builder.run { o0oOooOO = object : o0O00o.ooO0o0Oo.ooO0o0Oo.oOO0O0_2 {
            override fun onError(e: Throwable?) {
                GlobalScope.launch(Dispatchers.Main) {
                    viewModel.compressResult.oO00OO00(null)
                    LogHelper.logger().log(StringBuilder().append(StringDecoder.decode(byteArrayOf(), 27)).append(e?.message).toString())
                }
            }

            override fun onStart() {
                GlobalScope.launch(Dispatchers.Main) {
                    viewModel.compressResult.oO00OO00(null)
                    LogHelper.logger().log(ByteStringDecoder.decode(byteArrayOf(), 176))
                }
            }

            override fun ooO0o0Oo(file: File?) {
                LogHelper.logger().log(StringBuilder().append(StringDecoder.decode(byteArrayOf(), 228)).append(file?.path).append(ByteStringDecoder.decode(byteArrayOf(), 248)).append(file?.length()).toString())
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
                    while (file_h > 2000 || file_w > 2000) {
                        file_w = (file_w * scale).toInt()
                        file_h = (file_h * scale).toInt()
                    }
                    // shrink the whole picture to the reduced size instead of cutting out a corner
                    matrix.preScale(file_w.toFloat() / opt.width, file_h.toFloat() / opt.height)
                    Bitmap.createBitmap(opt,0,0,opt.width,opt.height, matrix,true)
                } else null
                LogHelper.logger().log(StringBuilder().append(StringDecoder.decode(byteArrayOf(), 6)).append(bitmap?.width).append(ByteStringDecoder.decode(byteArrayOf(), 155)).append(bitmap?.height).toString())
                val img = FaceImage(file?.path, bitmap, ImageSaver.save(bitmap), FaceType.BACK_CHILDHOOD)
                GlobalScope.launch(Dispatchers.Main) {
                    viewModel.compressResult.oO00OO00(
                        SearchResource.Success(img))
                }
            }
        } }
        builder.ooO0o0Oo()
    }
}
