/*
 * Holds an untyped list in LiveData; readers must cast each element themselves.
 */
package app.wallpaper.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.base2.BaseViewModel

class WallpaperTypesViewModel : BaseViewModel() {
    val types : MutableLiveData<List<Any>> = MutableLiveData<List<Any>>()
}
