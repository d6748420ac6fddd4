package app.gallery.dialog.model

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The picture that the share dialog shows and shares, set by the page that opens the dialog. */
class ShareViewModel : ViewModel() {
    val bitmaps = MutableLiveData<Bitmap>()
}
