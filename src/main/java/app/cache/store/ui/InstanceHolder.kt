/*
 * Shares one RemoteConfig.ChannelItem across the process through an AtomicReference, which starts
 * out null.
 */
package app.cache.store.ui

import app.ad.net.model.RemoteConfig
import java.util.concurrent.atomic.AtomicReference

object InstanceHolder {
    val ref = AtomicReference<RemoteConfig.ChannelItem>()
}
