/*
 * Builds two-column grid records for one category of an ImageList. Images are grouped by type, and
 * the chosen group is sorted by imgSort. Each image becomes a FaceRecord sized from the screen
 * width, and the list is published through resultsLiveData.
 */
package camera.result.vm

import anim.zoom.dpToPx
import app.camera.face.result.FaceRecord
import app.camera.media.LogHelper
import app.image.model.ImageCategory
import app.image.model.ImageList
import app.ui.base2.BaseViewModel
import androidx.lifecycle.MutableLiveData
import app.util.codec.core.ByteStringCodec
import app.util.text.core.ByteArrayTextReaderC
import app.base.ui.core.common.util.ScreenMetrics

class ResultListViewModel : BaseViewModel() {

    val resultsLiveData = MutableLiveData<List<FaceRecord>>()

    fun loadItemsByType(imageList: ImageList, type: String) {
        val records = mutableListOf<FaceRecord>()
        // 按 type 分类
        val categorizedData = imageList.imgArr.groupBy { it.type }
        // Two columns after 30dp of margins: on a 1080px screen where 30dp is 90px, this gives
        // (1080-90)/2 = 495px, and the next line makes the height 660px for a 3:4 card.
        val screenWidth = (ScreenMetrics.screenWidth() - 30.dpToPx()) / 2
        val screenHeight = screenWidth * 4 / 3
        LogHelper.logger.log(ByteStringCodec.decode(byteArrayOf(), 101) + kotlin.math.abs(ScreenMetrics.screenWidth()) + ByteStringCodec.decode(byteArrayOf(), 229) + screenWidth)
        // An unknown type leaves records empty, so observers still receive an empty list.
        categorizedData[type]?.sortedWith(IndexComparator<ImageCategory>())
            ?.forEach { item ->
                records.add(FaceRecord(
                    item.typeSort,
                    item.imgSort,
                    item.url,
                    item.name,
                    ByteArrayTextReaderC.appendDecodedAndBuild(byteArrayOf(), 126, StringBuilder().append(item.imgUseCount)),
                    item.imgLikeCount ?: "",
                    screenWidth,
                    screenHeight
                ))
            }
        resultsLiveData.value = records
    }

    class IndexComparator<T: ImageCategory>: Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues(o1.imgSort.toInt(), o2.imgSort.toInt())
        }
    }

}
