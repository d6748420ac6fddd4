/*
 * Observer that reacts to a new image list by passing it to the view model and handing the items
 * to the adapter. It then rebuilds activity.pageGroups, which maps each type group's position to
 * its half-open index range.
 */
package app.background.picker

import android.util.Log
import app.image.model.ImageList
import app.background.edit.BackgroundEditActivity
import support.lifecycle.LiveDataObserver
import support.text.StringDecoder

/**
 * LiveData 观察者：当图片列表更新时，更新适配器的数据并构建分组索引。
 *
 * 主要逻辑：
 * 1. 将获取到的图片列表提交给 ViewModel。
 * 2. 将图片列表填充到适配器 (adapter) 中。
 * 3. 按图片的 `type` 属性对图片进行分组，并将每个组的起始和结束索引存储到 `pageGroups` 中。
 */
class GroupedItemsObserver<T>(private val activity: BackgroundEditActivity) :
    LiveDataObserver<ImageList> {
    override fun onChanged(imageList: ImageList) { // imageList 非 null
        activity.editViewModel.postTypes(imageList)

        Log.d(
            StringDecoder.decode(byteArrayOf(), 76),
            StringDecoder.decode(byteArrayOf(), 108) + imageList.imgArr.firstOrNull() + " "
        )

        activity.adapter.setList(imageList.imgArr)
        val newMap = HashMap<Int, List<Int>>()
        var startIndex = 0
        // Groups follow each type's first appearance. The ranges line up with adapter positions
        // only when same-type items are contiguous: group sizes 3 and 2 give {0:[0,3], 1:[3,5]}.
        for ((index, entry) in imageList.imgArr.groupBy { it.type }.entries.withIndex()) {
            newMap[index] = listOf(startIndex, startIndex + entry.value.size) // [起始, 结束)
            startIndex += entry.value.size
        }

        activity.pageGroups = newMap
    }
}
