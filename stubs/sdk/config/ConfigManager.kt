// Stand-in for the vimedia mediation SDK's config manager (not served): holds the ad config the SDK loaded.
package sdk.config

import com.vimedia.core.kinetic.config.ADConfig

class ConfigManager private constructor() {
    var adConfig: ADConfig? = null

    companion object {
        private val instance = ConfigManager()

        @JvmStatic
        fun getInstance(): ConfigManager = instance
    }
}
