package app.background.picker

import android.view.View
import app.cache.mapping.EventDispatcher
import app.background.holder.SelectablePhotoAdapter
import app.camera.media.LogHelper
import app.common.codec.text.bytes.ByteDecoder
import app.widget.list.quick.core.listener.ItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import previewThread.stream.base.collection.CoroutineUtils
import app.background.edit.BackgroundEditActivity
import support.text.StringDecoder

class PageSelectListener(private val host: BackgroundEditActivity) : ItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        LogHelper.getInstance().log(StringDecoder.decode(byteArrayOf(), 242) + position)
        if (host.selectedIndex != position) {
            EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 45))
            EventDispatcher.dispatchEvent(
                ByteDecoder.decode(byteArrayOf(), 15),
                CoroutineUtils.mapOf(StringDecoder.decode(byteArrayOf(), 133) to host.items[position].getPageName())
            )
            (adapter as SelectablePhotoAdapter).selectedPosition = position
            host.selectedIndex = position
            adapter.notifyDataSetChanged()
            host.pageViewModel.pageId.value = host.items[position].getPageId()
            host.pageViewModel.pageName.value = host.items[position].getPageName()
        }
    }
}
