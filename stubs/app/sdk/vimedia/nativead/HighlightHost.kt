// Stand-in for the vimedia SDK's native-ad host (not served): hands out the native data of a loaded ad.
package app.sdk.vimedia.nativead

import com.vimedia.ad.common.ADParam
import com.vimedia.ad.nat.NativeData

class HighlightHost private constructor() {
    private val data = HashMap<ADParam, NativeData>()

    fun loadNativeData(param: ADParam): NativeData? = data.getOrPut(param) { NativeData(param) }

    fun releaseAd(param: ADParam) { data.remove(param) }

    companion object {
        private val shared by lazy { HighlightHost() }

        @JvmStatic
        fun getInstance(): HighlightHost = shared
    }
}
