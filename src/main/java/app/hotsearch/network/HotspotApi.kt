package app.hotsearch.network

import O00000.oOoo000O.oooo0O0o
import oo0OO00o.ooO0o0Oo.ooO0o0Oo.oOOOo0Oo.ooOO0Oo0_2

// Retrofit接口
interface HotspotApi {
    @oooo0O0o("https://top.baidu.com/mobile_v2/buzz/hotspot")
    fun fetchHotspots(): ooOO0Oo0_2<ApiResponse<TopWordsResponse>>
}
