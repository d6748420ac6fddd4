/*
 * Chosen by ProviderHolder when no tracking SDK is found: every set reports failure and every read
 * reports tracking not allowed.
 */
package app.config.provider.tracking

/**
 * 描述 空实现，无实际意义
 */
class NoopTrackingProvider : TrackingProvider {

    override fun setTrackingAllowed(context: android.content.Context, allowed: Boolean): Boolean {
        return false
    }

    override fun isTrackingAllowed(context: android.content.Context): Boolean {
        return false
    }
}
