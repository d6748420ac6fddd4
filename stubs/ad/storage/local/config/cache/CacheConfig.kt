// Stand-in for the vimedia mediation SDK's cached config (not served): key-value pairs of the loaded config.
package ad.storage.local.config.cache

class CacheConfig(private val values: Map<String, String> = emptyMap()) {
    fun getString(key: String, default: String): String = values[key] ?: default
}
