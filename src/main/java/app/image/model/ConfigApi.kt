package app.image.model

import O00000.oOoo000O.oooo0O0o
import O00000.oOoo000O.ooO0O00_2

interface ConfigApi {

    @oooo0O0o("imgCfg/v1")
    suspend fun fetchImageConfig(
        @ooO0O00_2("value") value: String,
    ): ApiResponse<ImageList>

    @oooo0O0o("wallCfg/v1")
    suspend fun fetchWallConfig(
        @ooO0O00_2("value") value: String,
    ): ApiResponse<ImageItemList>

}
