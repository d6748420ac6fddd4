package app.storage

import com.tencent.mmkv.MMKV
import common.ui.display.settings.TextSizeSettings

class MmkvStore private constructor() {
    val mmkv: MMKV = MMKV.defaultMMKV()

    /** The app-wide zoom level (1-3): the text size setting's level (0-2), one up. */
    fun getZoomLevel(): Int = TextSizeSettings.getInstance().textSize + 1

    companion object {
        private val instance = lazy { MmkvStore() }

        fun getInstance() = instance.value
    }
}
