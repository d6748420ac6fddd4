// Stand-in for the vimedia mediation SDK's start (not served): keeps the application, puts in place the configs the
// SDK would load (no network) and reports each config type's result to the app's config listener.
package app.thirdparty.ads.kinetic.setup

import ad.storage.local.config.cache.CacheConfig
import ad.storage.local.config.repository.ConfigRepository
import android.app.Application
import app.thirdparty.ads.kinetic.setup.callback.ConfigCallback
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import com.vimedia.core.kinetic.config.ADConfig
import sdk.config.ConfigManager

object KineticConfig {
    var application: Application? = null
        private set

    /**
     * The ad positions of this app's SDK config (name, type, placement). The app's position and type names are hidden
     * and read empty here, so its one position, under the empty name, answers every position the app asks for.
     */
    val positions = listOf(ADConfig.ADPosition("", "", "placement1"))

    @JvmStatic
    fun start(application: Application, callback: ConfigCallback) {
        this.application = application
        ConfigRepository.getInstance().cacheConfig = CacheConfig()
        val adConfig = ADConfig().apply { oOOOo0Oo.addAll(positions) }
        ConfigManager.getInstance().adConfig = adConfig
        callback.onConfigResult(CFGTYPE.CACHE, CFGCODE.SUCCESS)
        callback.onConfigResult(CFGTYPE.AD, if (adConfig.oOOOo0Oo.isEmpty()) CFGCODE.FAIL_CONFIG_ERROR else CFGCODE.SUCCESS)
    }
}
