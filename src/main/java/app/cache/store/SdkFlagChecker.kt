/*
 * Exposes isEnabledFlag from the mapping AppConfig to Java callers as a static check.
 */
package app.cache.store

import app.cache.mapping.AppConfig

object SdkFlagChecker {
    @JvmStatic
    fun isFlagEnabled(): Boolean = AppConfig.isEnabledFlag
}
