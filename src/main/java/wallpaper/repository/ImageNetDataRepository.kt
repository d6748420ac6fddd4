/*
 * Fetches wallpaper and image lists from a remote config API. Each fetch builds device parameters,
 * signs them, sends them and returns only the response's data.
 */
package wallpaper.repository

import app.ad.net.RequestSigner
import app.image.model.ConfigApi
import app.image.model.ImageItemList
import app.image.model.ImageList
import app.image.model.RemoteConfig

class ImageNetDataRepository {

    /**
     * Created on first use from RemoteConfig's current api value, then reused for later calls.
     */
    private val apiService: ConfigApi by lazy {
        RemoteConfig.instance.api.value.create(ConfigApi::class.java)
    }

    suspend fun getWallpaperDataFromNet(): ImageItemList {
        // Parameters are rebuilt and re-signed on every call.
        val deviceParams = RequestSigner.buildDeviceParams()
        val signedParams = RequestSigner.sign(deviceParams)
        return apiService.fetchWallConfig(signedParams).data
    }
    suspend fun getImageDataFromNet(): ImageList {
        val deviceParams = RequestSigner.buildDeviceParams()
        val signedParams = RequestSigner.sign(deviceParams)
        return apiService.fetchImageConfig(signedParams).data
    }
    
}
