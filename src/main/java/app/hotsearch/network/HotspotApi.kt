/*
 * Retrofit endpoint fetching hot spots; its absolute @GET URL overrides the base URL.
 */
package app.hotsearch.network

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

// Retrofit接口
interface HotspotApi {
    @GET("https://top.baidu.com/mobile_v2/buzz/hotspot")
    fun fetchHotspots(): Observable<ApiResponse<TopWordsResponse>>
}
