/*
 * Turns a FragmentAdConfig into an ad fragment. createFragment copies the config's FlowPath into
 * an AdRequestParams and passes it, with the handler, to AdPFragment. attach sets the launcher
 * flags used for that page.
 */
package ad.flow.fragment

import androidx.fragment.app.Fragment
import app.ad.net.model.RemoteConfig
import app.version.provider.event.EventHandler
import app.proxy.handler.PageFactory
import app.popup.scenes.AdRequestParams
import app.proxy.handler.FragmentAdConfig
import app.web.bridge.RouteLauncher
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.zz.ul.style.plaque.AdPFragment

class FlowAdFragmentFactory(val config: FragmentAdConfig) : PageFactory {

    override fun attach(pageLauncher: RouteLauncher) {
        pageLauncher.flagCount = 1
        pageLauncher.finishOnLaunch = false
        pageLauncher.clearTop = true
        pageLauncher.animate = false

    }

    override fun createFragment(item: RemoteConfig.ChannelItem, hook: EventHandler): Fragment {
        val flowPath: FlowPath = config.toFlowPath()
        // The ad type is fixed at 100, and the item's isCloseEnabled becomes the reloadOnFail
        // flag.
        val params = AdRequestParams(
            100,
            item.isCloseEnabled
        ).apply {
            step1AdName = flowPath.getStepAdName(1)
            step2AdName = flowPath.getStepAdName(2)
            step3AdName = flowPath.getStepAdName(3)
            step4AdName = flowPath.getStepAdName(4)
            from = flowPath.from
            flowKey = flowPath.flowKey

            extras = flowPath.param
            flowEnabled = config.enabled
        }
        // The handler is wrapped so it fires only once the fragment reports a count of zero or
        // below.
        return AdPFragment.newInstance(params, CountZeroConsumer<Int>(hook))
    }
}
