// Stand-in for the vimedia mediation SDK's start (not served): keeps the application and puts in place the
// configs the SDK would load, here empty and with no network.
package app.thirdparty.ads.kinetic.setup

import ad.storage.local.config.cache.CacheConfig
import ad.storage.local.config.repository.ConfigRepository
import android.app.Application
import com.vimedia.core.kinetic.config.ADConfig
import sdk.config.ConfigManager

object KineticConfig {
    var application: Application? = null
        private set

    @JvmStatic
    fun start(application: Application) {
        this.application = application
        ConfigRepository.getInstance().cacheConfig = CacheConfig()
        ConfigManager.getInstance().adConfig = ADConfig()
    }
}
