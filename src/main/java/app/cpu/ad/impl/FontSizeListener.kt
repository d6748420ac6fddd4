package app.cpu.ad.impl

import android.view.View
import app.store.mmkv.MmkvStore
import com.baidu.mobads.sdk.api.CpuLpFontSize
import support.reactive.function.ValueConsumer

class FontSizeListener<T>(private val owner: CpuFeedLoader) : ValueConsumer {
    override fun accept(t: Any) {
        val view = t as View
        val request = owner.lazyRequest.value
        val mmkvStore = MmkvStore.instance
        val lpFontSize = when (mmkvStore.value.readInt()) {
            1 -> {
                CpuLpFontSize.LARGE
            }

            2 -> {
                CpuLpFontSize.EXTRA_LARGE
            }

            3 -> {
                CpuLpFontSize.XX_LARGE
            }

            else -> {
                CpuLpFontSize.EXTRA_LARGE
            }
        }
        request.fontSize = lpFontSize
    }
}
