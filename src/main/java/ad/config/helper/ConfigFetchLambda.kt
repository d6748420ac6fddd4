/*
 * Reads the cached config, turns it into an AdId through ConfigHelper.requestConfig, and posts
 * status 0 with the id, or status 1 with the error message, to the source queue.
 */
package ad.config.helper

import app.ad.model.AdId
import ad.splash.loader.RequestBuilder
import app.media.model.Resource
import ad.storage.local.config.repository.ConfigRepository
import ad.util.text.codec.impl.TextDecoder

internal suspend fun ConfigFetchLambda() {
    val result: Resource<AdId> = try {
        val config = ConfigRepository.getInstance().cacheConfig
        val value = ConfigHelper.requestConfig(config)
        Resource(0, TextDecoder.decode(byteArrayOf(), 168), value)
    } catch (e: Exception) {
        e.printStackTrace()
        Resource(1, e.message)
    }
    RequestBuilder.getInstance().sourceQueue.postValue(result)
}
