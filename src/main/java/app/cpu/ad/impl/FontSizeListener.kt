/*
 * Click callback that maps the stored zoom level onto an SDK landing-page font size and saves it
 * on the owner's shared CpuAdLoader, where the next fetchPage call reads it.
 */
package app.cpu.ad.impl

import android.view.View
import app.storage.MmkvStore
import com.baidu.mobads.sdk.api.CpuLpFontSize
import app.media.model.ValueConsumer

class FontSizeListener<T>(private val owner: CpuFeedLoader) : ValueConsumer<View> {
    override fun accept(t: View) {
        val view = t as View
        val request = owner.lazyRequest.value
        val mmkvStore = MmkvStore.getInstance()
        // Levels 1, 2 and 3 pick LARGE, EXTRA_LARGE and XX_LARGE; any other level, including 0,
        // gives EXTRA_LARGE.
        val lpFontSize = when (mmkvStore.getZoomLevel()) {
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
