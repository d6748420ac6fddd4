/*
 * Keeps one shared zoom state: construction loads the stored level from MmkvStore, and zoomScale
 * derives a scale from zoomLevel through ZoomLevelMapper.
 */
package app.util.zoom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.storage.MmkvStore
import oO00OO00.o0O00o.ooOo0Oo_2

class ZoomViewModel private constructor() {
    val zoomLevel: MutableLiveData<Int> = MutableLiveData<Int>()
    val zoomScale: LiveData<Float> by lazy {
        // Built on first read, so a later zoomLevel of 3 makes this emit 1.3f.
        zoomLevel.map(ZoomLevelMapper(source = this)::apply)
    }

    companion object Holder {
        val instance: ZoomViewModel by lazy { ZoomViewModel() }

        init {
            // Runs once, when Holder is first loaded; its result is discarded.
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 109)
        }
    }

    init {
        // Stored levels outside 1..3 fall back to level 2.
        val savedLevel: Int = MmkvStore.getInstance().getZoomLevel()
        zoomLevel.value = when (savedLevel) {
            1, 2, 3 -> savedLevel
            else -> 2
        }
    }
}
