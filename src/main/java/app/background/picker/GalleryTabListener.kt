package app.background.picker

import app.cache.mapping.EventDispatcher
import app.camera.media.LogHelper
import app.common.codec.text.bytes.ByteDecoder
import com.google.android.material.tabs.TabLayout
import previewThread.stream.base.collection.CoroutineUtils
import app.background.edit.BackgroundEditActivity
import support.text.StringDecoder

class GalleryTabListener(private val host: BackgroundEditActivity) : TabLayout.o0oOooOO {
    override fun oOOOo0Oo(tab: TabLayout.oOO0O0_2?) {
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 228))
        tab?.let {
            EventDispatcher.dispatchEvent(
                ByteDecoder.decode(byteArrayOf(), 15),
                CoroutineUtils.mapOf(ByteDecoder.decode(byteArrayOf(), 42) to it.oOOOo0Oo.toString())
            )
        }
        host.hasPendingChange = false
        val categoryId: Int = tab?.o0oOooOO!!
        LogHelper.getInstance().log("")
        host.pageGroups.filter {
            it.key == categoryId
        }.forEach {
            LogHelper.getInstance().log(StringDecoder.decode(byteArrayOf(), 61) + it.value[0])
            host.binding.listLayout.recyclerView.scrollToPosition(it.value[0])
        }

    }

    override fun o000O(tab: TabLayout.oOO0O0_2?) {
    }

    override fun ooO0o0Oo(tab: TabLayout.oOO0O0_2?) {
    }
}
