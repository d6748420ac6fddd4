/*
 * Fetches wallpaper data once, on an IO coroutine started at construction, and posts the same
 * result to two streams, while typeNames is filled by code elsewhere.
 */
package app.wallpaper.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import app.image.model.ImageItemList
import app.ui.base2.BaseViewModel
import wallpaper.repository.ImageNetDataRepository

class WallpaperViewModel : BaseViewModel() {
    val repository by lazy { ImageNetDataRepository() }
    val selectedWallpaper : MutableLiveData<ImageItemList> =   MutableLiveData<ImageItemList>()
    val currentWallpaper : MutableLiveData<ImageItemList> =  MutableLiveData<ImageItemList>()
    val typeNames : MutableLiveData<List<String>> = MutableLiveData<List<String>>()

    init {
        // postValue is required here because this runs off the main thread; observers receive the
        // value later on the main thread.
        launch(Dispatchers.IO) {
            repository.getWallpaperDataFromNet().let {
                selectedWallpaper.postValue(it as ImageItemList?)
                currentWallpaper.postValue(it as ImageItemList?)
            }
        }
    }
}
