/*
 * Runs one load of the ad position config, publishes the result on the RequestBuilder request
 * queue, and then returns whatever ConfigHelper.ensureStarted gives.
 */
package ad.config.helper

import ad.splash.loader.RequestBuilder
import app.media.model.Resource
import ad.status.AdSpecList
import common.codec.StringCipher
import sdk.config.ConfigManager

/**
 * 拉取广告位配置并推送结果，最后交回 [ConfigHelper.onConfigLoaded] 的返回值。
 */
internal suspend fun loadConfigTask(): Any? {
    // 成功推送 code 0 + 位点集合；失败推送 code 1 + 异常信息。
    val resource: Resource<AdSpecList> = try {
        val specs = ConfigHelper.startAdPositions(ConfigManager.getInstance().adConfig)
        Resource(code = 0, message = StringCipher.decode(byteArrayOf(), 168), data = specs)
    } catch (e: Exception) {
        e.printStackTrace()
        Resource<AdSpecList>(code = 1, message = e.message)
    }
    // postValue runs on both the success path and the Exception path, so observers get a result
    // before ensureStarted is called.
    RequestBuilder.getInstance().requestQueue.postValue(resource)
    return ConfigHelper.ensureStarted()
}
