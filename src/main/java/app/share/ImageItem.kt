package app.share

import android.graphics.Bitmap
import java.io.FileOutputStream
import java.util.concurrent.Callable

/** The picture to share: written as a JPEG at [path] (off the main thread), which it then gives on. */
class ImageItem(private val path: String, private val bitmap: Bitmap) : Callable<String> {
    override fun call(): String {
        FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return path
    }
}
