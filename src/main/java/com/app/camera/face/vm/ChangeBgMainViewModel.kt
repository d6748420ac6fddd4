/*
 * Fetches an image list from the network on the IO dispatcher when constructed, publishes it to
 * resultLiveData, and derives a sorted list of distinct category types for typesLiveData. The
 * repository is built lazily on first use inside the coroutine.
 */
package com.app.camera.face.vm

import app.ui.base2.BaseViewModel
import app.camera.media.LogHelper
import app.image.model.ImageCategory
import app.image.model.ImageList
import wallpaper.repository.ImageNetDataRepository
import com.text.codec.core.strings.StringCodec
import app.coroutines.core.DispatcherProvider
import androidx.lifecycle.MutableLiveData

class ChangeBgMainViewModel : BaseViewModel() {
    val `sourceLazy`: Lazy<ImageNetDataRepository> = lazy { ImageNetDataRepository() }

    val `resultLiveData` = MutableLiveData<ImageList>()

    val `typesLiveData` = MutableLiveData<List<String>>()
    init {
        loadData()
    }

    fun loadData() {
        `launch`(DispatcherProvider.io) {
            val `tmpSource` = sourceLazy.value
            val `tmpData` = `tmpSource`.getImageDataFromNet()
            // postValue is used because this runs off the main thread.
            resultLiveData.postValue(tmpData)
            LogHelper.logger.log(StringCodec.decode(byteArrayOf(), 194) + tmpData.`imgArr`.firstOrNull())
            // With an empty list typesLiveData is not posted, so it keeps any earlier value.
            if (tmpData.`imgArr`.isNotEmpty()) {
                postTypes(tmpData)
            }
        }
    }

    fun postTypes(imageList: ImageList) {
        val typeList: MutableList<String> = mutableListOf()
        // distinctBy keeps the first item of each type, so that item's typeSort decides the order:
        // A(2), B(1), A(0) becomes A(2), B(1), then sorts to B, A.
        val arrSorted = imageList.`imgArr`.distinctBy { it.`type` }
            .sortedWith(TypeComparator<ImageCategory>())
        for(item in arrSorted) {
            typeList.add(item.`type`)
        }
        typesLiveData.postValue(typeList)
    }

    // Orders categories by their numeric sort key.
    class `TypeComparator`<T> : Comparator<ImageCategory> {
        override fun compare(a: ImageCategory, b: ImageCategory): Int = compareValues(a.`typeSort`.toInt(), b.`typeSort`.toInt())
    }
}
