package com.app.camera.face.vm

import com.app.camera.base.viewmodel.BaseViewModel
import app.camera.media.LogHelper
import app.image.model.ImageCategory
import app.image.model.ImageList
import wallpaper.repository.ImageNetDataRepository
import com.text.codec.core.strings.StringCodec
import app.coroutines.core.ooOooO0O
import oO00OO00.o0O0O00.o0OoooO0

class ChangeBgMainViewModel : BaseViewModel() {
    val `sourceLazy`: Lazy<ImageNetDataRepository> = lazy { ImageNetDataRepository() }

    val `resultLiveData` = `o0OoooO0`<ImageList>()

    val `typesLiveData` = `o0OoooO0`<List<String>>()
    init {
        loadData()
    }

    fun loadData() {
        `launch`(ooOooO0O.o000O) {
            val `tmpSource` = sourceLazy.value
            val `tmpData` = `tmpSource`.getImageDataFromNet()
            resultLiveData.oo0O0oo0(tmpData)
            LogHelper.logger.log(StringCodec.decode(byteArrayOf(), 194) + tmpData.`imgArr`.firstOrNull())
            if (tmpData.`imgArr`.isNotEmpty()) {
                postTypes(tmpData)
            }
        }
    }

    fun postTypes(imageList: ImageList) {
        val typeList: MutableList<String> = mutableListOf()
        val arrSorted = imageList.`imgArr`.distinctBy { it.`type` }
            .sortedWith(TypeComparator<ImageCategory>())
        for(item in arrSorted) {
            typeList.add(item.`type`)
        }
        typesLiveData.oo0O0oo0(typeList)
    }

    // Orders categories by their numeric sort key.
    class `TypeComparator`<T> : Comparator<ImageCategory> {
        override fun compare(a: ImageCategory, b: ImageCategory): Int = compareValues(a.`typeSort`.toInt(), b.`typeSort`.toInt())
    }
}
