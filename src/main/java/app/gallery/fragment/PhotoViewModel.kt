/*
 * Holds a LiveData list of PathItem and writes a drawable resource into a file as a PNG.
 * saveResourceAsPng returns early if the file exists; otherwise it loads the drawable through the
 * app context, casts it to BitmapDrawable and compresses its bitmap into the file.
 */
package app.gallery.fragment

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.MutableLiveData
import app.gallery.adapter.PathItem
import app.strings.codec.ByteStringDecoder
import app.core.di.AppComponentHolder
import app.base.core.kit.log.output.EventLogger
import app.ui.base2.BaseViewModel as AdSplashBaseViewModel
import java.io.File
import java.io.FileOutputStream

class PhotoViewModel : AdSplashBaseViewModel() {
    val photos = MutableLiveData<List<PathItem>>()

    fun saveResourceAsPng(f: File, id: Int) {
        // An existing file is never overwritten, so repeat calls for the same file do nothing.
        if (f.exists()) {
            return
        }
        EventLogger.log(ByteStringDecoder.decode(byteArrayOf(), 98) + f.path)
        val drawable = AppComponentHolder.baseAppComponent.context.resources.getDrawable(id)
        val bitmap = drawable as BitmapDrawable
        val fos = FileOutputStream(f)
        bitmap.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.close()
    }
}
