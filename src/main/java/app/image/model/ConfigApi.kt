/*
 * Declares two Retrofit suspend GET calls, each sending one query value and returning a wrapped
 * list.
 */
package app.image.model

import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigApi {

    @GET("imgCfg/v1")
    suspend fun fetchImageConfig(
        @Query("value") value: String,
    ): ApiResponse<ImageList>

    @GET("wallCfg/v1")
    suspend fun fetchWallConfig(
        @Query("value") value: String,
    ): ApiResponse<ImageItemList>

}
