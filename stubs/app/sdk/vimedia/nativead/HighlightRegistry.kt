// Stand-in for the vimedia SDK's registry of native ads on screen (not served).
package app.sdk.vimedia.nativead

import com.vimedia.ad.common.ADParam

class HighlightRegistry private constructor() {
    fun remove(param: ADParam) = HighlightHost.getInstance().releaseAd(param)

    companion object {
        private val shared by lazy { HighlightRegistry() }

        @JvmStatic
        fun getInstance(): HighlightRegistry = shared
    }
}
