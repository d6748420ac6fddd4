package app.gallery.fragment

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.MutableLiveData
import app.gallery.adapter.PathItem
import app.strings.codec.ByteStringDecoder
import app.ui.app.AppComponentHolder
import app.ui.base.viewmodel.AdSplashBaseViewModel
import java.io.File
import java.io.FileOutputStream

class PhotoViewModel : AdSplashBaseViewModel() {
    val photos = MutableLiveData<List<PathItem>>()

    fun saveResourceAsPng(f: File, id: Int) {
        if (f.exists()) {
            return
        }
        AppComponentHolder.EventLogger.AdLogger(ByteStringDecoder.decode(byteArrayOf(), 98) + f.path)
        val drawable = requireContext().resources.getDrawable(id)
        val bitmap = drawable as BitmapDrawable
        val fos = FileOutputStream(f)
        bitmap.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.close()
    }
}
