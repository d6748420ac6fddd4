// Stand-in for the vimedia mediation SDK's config store (not served): holds the cached config the SDK loaded.
package ad.storage.local.config.repository

import ad.storage.local.config.cache.CacheConfig

class ConfigRepository private constructor() {
    var cacheConfig: CacheConfig? = null

    companion object {
        private val instance = ConfigRepository()

        @JvmStatic
        fun getInstance(): ConfigRepository = instance
    }
}
