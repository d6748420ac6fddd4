package app.wallpaper.viewmodel

import androidx.lifecycle.MutableLiveData
import app.coroutines.core.ScopeFactory
import app.image.model.ImageItemList
import app.ui.base2.BaseViewModel
import wallpaper.repository.ImageNetDataRepository

class WallpaperViewModel : BaseViewModel() {
    val repository by lazy { ImageNetDataRepository() }
    val selectedWallpaper : MutableLiveData<ImageItemList> =   MutableLiveData<ImageItemList>()
    val currentWallpaper : MutableLiveData<ImageItemList> =  MutableLiveData<ImageItemList>()
    val typeNames : MutableLiveData<List<String>> = MutableLiveData<List<String>>()

    init {
        launch(ScopeFactory.ioDispatcher) {
            repository.getWallpaperDataFromNet().let {
                selectedWallpaper.value = it as ImageItemList?
                currentWallpaper.value = it as ImageItemList?
            }
        }
    }
}
