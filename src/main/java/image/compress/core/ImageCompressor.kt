/*
 * A Builder gathers the source path, target folder, JPEG quality and listener, and launch runs
 * compress on a new thread. compress reads only the image size first, picks a power-of-two sample,
 * decodes, and writes a JPEG named by the current time into the target folder or the cache folder.
 * Start is posted before the thread starts, so it reaches the main thread before success or error.
 */
package image.compress.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream

/**
 * Compresses an image file to a JPEG in a target folder on a background thread; larger pictures are
 * sampled down to at most [MAX_SIDE] pixels a side. The listener hears on the main thread.
 */
class ImageCompressor private constructor(private val builder: Builder) {

    class Builder(val context: Context) {
        var path: String? = null
        var targetDir: String? = null
        var quality = 80
        var listener: CompressListener? = null

        fun load(path: String): Builder = apply { this.path = path }
        fun setTargetDir(dir: String): Builder = apply { targetDir = dir }
        fun setQuality(quality: Int): Builder = apply { this.quality = quality }
        fun setCompressListener(listener: CompressListener): Builder = apply { this.listener = listener }
        fun launch() = ImageCompressor(this).launch()
    }

    private val main = Handler(Looper.getMainLooper())

    fun launch() {
        // The listener is read once, so later changes to the builder do not reach this run.
        val listener = builder.listener
        main.post { listener?.onStart() }
        Thread {
            try {
                val file = compress()
                main.post { listener?.onSuccess(file) }
            } catch (e: Throwable) {
                main.post { listener?.onError(e) }
            }
        }.start()
    }

    fun compress(): File {
        val source = File(builder.path ?: throw IllegalArgumentException("no image"))
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // If the file is not an image, the bounds stay -1, the loop keeps sample 1 and the decode
        // below returns null.
        BitmapFactory.decodeFile(source.path, bounds)
        var sample = 1
        // Doubles the sample until both sides fit: 4000x3000 goes through 1, 2 and 4, ending at
        // 1000x750.
        while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) sample *= 2
        val bitmap = BitmapFactory.decodeFile(source.path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IllegalArgumentException("not an image: ${source.path}")
        val dir = File(builder.targetDir ?: builder.context.cacheDir.path).apply { mkdirs() }
        val target = File(dir, "${System.currentTimeMillis()}.jpg")
        FileOutputStream(target).use { bitmap.compress(Bitmap.CompressFormat.JPEG, builder.quality, it) }
        bitmap.recycle()
        return target
    }

    companion object {
        const val MAX_SIDE = 1280
    }
}
