/*
 * Contract for objects that build a Fragment for a channel item and accept a RouteLauncher;
 * pageFactoryFor returns its implementations.
 */
package app.proxy.handler

import androidx.fragment.app.Fragment
import app.ad.net.model.RemoteConfig
import app.web.bridge.RouteLauncher
import app.version.provider.event.EventHandler

interface PageFactory {
    /**
     * May return null, so callers must handle getting no fragment.
     */
    fun createFragment(config: RemoteConfig.ChannelItem, eventHandler: EventHandler): Fragment?

    fun attach(launcher: RouteLauncher)
}
