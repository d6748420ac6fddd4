package common.ui.display.settings

import androidx.lifecycle.MutableLiveData

/** The news pages' text size: level 0 (regular), 1 (large) or 2 (extra large); [sizeHolder] tells each change. */
class TextSizeSettings private constructor() {
    val sizeHolder = MutableLiveData(1)

    val textSize: Int get() = sizeHolder.value ?: 1

    fun sizeFor(level: Int): Int = level.coerceIn(0, 2)

    companion object {
        @JvmField
        val INSTANCE = TextSizeSettings()

        @JvmStatic
        fun getInstance(): TextSizeSettings = INSTANCE
    }
}
