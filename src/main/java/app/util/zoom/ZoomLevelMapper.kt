package app.util.zoom

import androidx.arch.core.util.Function

class ZoomLevelMapper(
    private val source: ZoomViewModel,
) : Function<Int, Float> {
    // Maps a zoom level to its scale factor; unknown levels use the default scale.
    override fun apply(input: Int): Float {
        return when (input) {
            1 -> 1.0f
            2 -> 1.2f
            3 -> 1.3f
            else -> 1.2f
        }
    }
}
