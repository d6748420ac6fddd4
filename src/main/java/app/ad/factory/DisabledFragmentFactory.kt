/*
 * Page factory for channels that are not served: attach keeps the launching screen open and sets
 * clearTop on the launcher, while createFragment queries BatchQueue.currentStatus() and then
 * always throws AdsException with code 63, so it never returns a fragment.
 */
package app.ad.factory

import androidx.fragment.app.Fragment

import com.tz.gg.pipe.AdsException

import app.ad.net.model.RemoteConfig

import app.launch.ads.BatchQueue

import app.proxy.handler.FragmentAdConfig
import app.proxy.handler.PageFactory

import app.web.bridge.RouteLauncher

import app.security.strings.TextDecoder

import app.version.provider.event.EventHandler

/**
 * 非指定渠道使用的页面工厂，创建fragment时直接抛出AdsException
 */
class DisabledFragmentFactory(routeInfo: FragmentAdConfig) : PageFactory{

    override fun attach(launcher: RouteLauncher) {
        launcher.finishOnLaunch = false
        launcher.clearTop = true
    }

    override fun createFragment(
        channelItem: RemoteConfig.ChannelItem,
        handler: EventHandler
    ): Fragment {
        BatchQueue.currentStatus()
        throw AdsException(63, TextDecoder.decode(byteArrayOf(), 221))
    }

}
