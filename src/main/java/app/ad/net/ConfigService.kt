/*
 * Retrofit interface for two GET endpoints, each sending params as the value query parameter.
 */
package app.ad.net

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigService {
    /**
     * The return type is nullable, so callers must null-check it before subscribing.
     */
    @GET("appCfg/v31")
    fun fetchAppConfig(@Query("value") params: String): Observable<ApiResponse<OnlineConfigData>>?

    @GET("/atActive/V1")
    fun fetchActive(
        @Query("value") params: String
    ): Observable<ApiResponse<TrackEvent>>
}
