/*
 * Chooses one item at random from the session's current config and builds a page fragment for it,
 * returning null when there is nothing to show. `createFragment` reads
 * `SessionManager.state.configD` and goes through three checks in turn: config missing, config
 * reporting no items, and no item picked. Each failed check logs a warning through
 * `AppConfig.getCacheStore()` and returns null. `attach` sets the launcher flags used when the
 * page opens.
 */
package app.ad.factory

import androidx.fragment.app.Fragment
import app.ad.net.SessionManager
import app.ad.net.model.AdSource2
import app.ad.net.model.RemoteConfig
import app.cache.store.AppConfig
import app.proxy.handler.FragmentAdConfig
import app.proxy.handler.PageFactory
import app.web.bridge.RouteLauncher
import app.version.provider.event.EventHandler

class AdFragmentFactory(routeInfo: FragmentAdConfig) : PageFactory {

    fun createCloseHandler(adSource: AdSource2): WebPageFragment {
        return WebPageFragment.newInstance(adSource)
    }

    /**
     * Keeps the calling page open (`finishOnLaunch = false`) and brings an existing instance
     * forward, dropping the instances above it (`clearTop = true`).
     */
    override fun attach(launcher: RouteLauncher) {
        launcher.apply {
            // 不关闭当前页面
            this.finishOnLaunch = false
            // 如果存在，则清除之上的实例
            this.clearTop = true
        }

    }


    /**
     * A null result means no page is shown.
     */
    override fun createFragment(channel: RemoteConfig.ChannelItem, handler: EventHandler): Fragment? {
        val config = SessionManager.state.configD
        if (config == null) {
            val logger = AppConfig.getCacheStore()
            val bytes = ByteArray(16)
            // Each byte from the last down to index 1 is XORed with the byte before it, then byte
            // 0 with a constant, and the result is logged as UTF-8 text.
            for (i in 15 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 155).toByte()
            logger.warn(String(bytes, Charsets.UTF_8))
            return null
        }
        if (!config.hasItems()) {
            val logger = AppConfig.getCacheStore()
            val bytes = ByteArray(22)
            for (i in 21 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 217).toByte()
            logger.warn(String(bytes, Charsets.UTF_8))
            return null
        }

        // `randomOrNull` gives null for a null or empty list and otherwise picks uniformly. For
        // example, with three items each has a one-in-three chance.
        val selected = config.items?.randomOrNull()
        if (selected == null) {
            val logger = AppConfig.getCacheStore()
            val bytes = ByteArray(17)
            for (i in 16 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 95).toByte()
            logger.warn(String(bytes, Charsets.UTF_8))
            return null
        }

        return createCloseHandler(selected)
    }

}
