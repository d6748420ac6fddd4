/*
 * Turns a loaded ImageItemList into the display list for one gallery page. It groups images by
 * type, keeps only the group matching this observer's type, sorts it with OrderComparator, and
 * wraps each image in a FaceParams sized for a two-column grid, adding an AdSize entry after every
 * fourth image. The result replaces fragmentViewModel.types in a single assignment, so observers
 * receive the whole list at once.
 */
package app.ui.gallery

import app.ui.flyanim.DimensionUtils
import app.base.ui.core.common.util.ScreenMetrics
import app.camera.face.result.FaceParams
import app.camera.media.LogHelper
import app.common.concat.codec.SuffixDecoder
import app.common.strings.codec.impl.StringDecoder
import app.feed.ad.adapter.AdSize
import app.image.model.ImageItem
import app.image.model.ImageItemList
import app.wallpaper.viewmodel.OrderComparator
import app.wallpaper.viewmodel.WallpaperTypesViewModel
import support.lifecycle.LiveDataObserver
import lib.text.TextDecoder
import kotlin.math.abs

class WallpaperLoadObserver2(
    private val pageFragment: GalleryFragment,
    private val type: String
) : LiveDataObserver<Any?> {

    override fun onChanged(response: Any?) {
        val res =response as ImageItemList
        val fragmentViewModel: WallpaperTypesViewModel = pageFragment.fragmentViewModel
        val type: String = this.type
        // 创建一个空列表
        val imagesList = mutableListOf<Any>()

        // 按 type 分组
        val groupedImages: MutableMap<String?, MutableList<ImageItem>> =
            mutableMapOf<String?, MutableList<ImageItem>>()
        res.imgArr.forEach {
            // This inner type is the image's own type and shadows the page type; images with a
            // null type form their own group.
            val type = (it as ImageItem).type
            groupedImages.getOrPut(type) { mutableListOf() }.add(it)
        }

        // Example: a 1080 px screen with 30dp at density 3 (90 px) gives 990, so width is 495 and
        // height is 495*16/9 = 880 in integer division.
        val screenWidth = ScreenMetrics.getScreenWidth() - DimensionUtils.dpToPx(30.0f).toInt()
        val width = screenWidth / 2
        val height = width * 16 / 9
        LogHelper.getLogger().log(TextDecoder.decode(byteArrayOf(), 169) + abs(ScreenMetrics.getScreenWidth()) + StringDecoder.decode(byteArrayOf(), 99) + width)
        LogHelper.getLogger().log(TextDecoder.decode(byteArrayOf(), 217) + type)
        // When no image has this page's type, the block is skipped and an empty list is published.
        groupedImages[type]?.let {
            val sortedList =
                it.sortedWith(OrderComparator())
            if (sortedList != null) {
                // i counts images since the last ad. With 10 images, ads follow the 4th and 8th,
                // giving 12 entries and no trailing ad.
                var i = 0
                for (image in sortedList) {
                    i++
                    val itemType = image.typeSort
                    val order = image.imgSort
                    val url = image.url
                    val preUrl = image.preUrl
                    val fileType = image.fileType
                    val name = image.name
                    // upCount is built as text from imgUseCount through SuffixDecoder rather than
                    // passed on as a number.
                    val upCount = SuffixDecoder.decodeAppend(byteArrayOf(), 19, StringBuilder().append(image.imgUseCount))
                    val likeCount = image.imgLikeCount
                    val item = FaceParams(
                        itemType, order, url, preUrl, fileType, name, upCount, likeCount, width, height, false
                    )
                    imagesList.add(item)
                    if (i == 4) {
                        i = 0
                        val adPosition = AdSize(width, height)
                        imagesList.add(adPosition)
                    }
                }
            }
        }
        // Assigning value directly must happen on the main thread, as LiveData.setValue requires.
        fragmentViewModel.types.value = imagesList
    }
}
