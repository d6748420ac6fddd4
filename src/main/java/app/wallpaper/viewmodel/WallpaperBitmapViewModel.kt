/*
 * Shares a Bitmap via LiveData; reassigning the var field strands existing observers.
 */
package app.wallpaper.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import app.ui.base2.BaseViewModel

class WallpaperBitmapViewModel : BaseViewModel() {
    var bitmaps : MutableLiveData<Bitmap> = MutableLiveData<Bitmap>()
}
