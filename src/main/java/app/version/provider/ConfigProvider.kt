/*
 * Marker interface whose Holder exposes one default, member-free implementation.
 */
package app.version.provider

interface ConfigProvider {
    companion object Holder {
        val default: ConfigProvider = ConfigProviders()

        class ConfigProviders : ConfigProvider
    }
}
