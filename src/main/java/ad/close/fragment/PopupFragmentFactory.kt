package ad.close.fragment

import android.view.Gravity
import androidx.fragment.app.Fragment
import app.lottie.text.LottieStrings
import app.lib.ui.widget.anim.metrics.ScreenMetrics
import app.cache.store.AppConfig
import app.proxy.handler.PageFactory
import app.proxy.handler.RouteInfo
import app.route.RouteLauncher
import app.route.StringConstants
import app.cache.mapping.EventDispatcher
import app.main.core.base.channel.data.Channels
import app.version.provider.event.EventHandler
import app.router.core.launcher.base.Navigator
import app.sdk.util.text.codec.ByteStringCodec
import textcodec.core.StringDecoder

/**
 * 弹窗 Fragment 工厂：通过路由构建弹窗页面的 Fragment。
 *
 * 构建前后各上报一次流程事件，并记录流程日志。
 * 若路由结果不是 [Fragment]，则抛出 [NullPointerException]。
 */
class PopupFragmentFactory(val routeInfo: RouteInfo) : PageFactory {

    override fun attach(launcher: RouteLauncher) {
        launcher.gravity = Gravity.CENTER
        launcher.withAnimations(
            ScreenMetrics.defaultAnim(),
            ScreenMetrics.defaultAnim(),
            ScreenMetrics.defaultAnim(),
            ScreenMetrics.defaultAnim()
        )
        launcher.clearTop = true
    }

    override fun createFragment(item: Channels.ChannelItem, eventBuffer: EventHandler): Fragment {
        val flowBundle = routeInfo.toFlowPath()
        EventDispatcher.dispatchEvent(LottieStrings.decodeText18(), flowBundle.param)
        val logPrefix = byteArrayOf()
        LottieStrings.decodeInPlace(logPrefix, 142)
        AppConfig.getCacheStore().log(
            String(logPrefix, Charsets.UTF_8) + ByteStringCodec.decode(byteArrayOf(), 4) + flowBundle.flowKey + "]"
        )
        EventDispatcher.dispatchEvent(LottieStrings.decodeText16(), flowBundle.param)

        val isTopLevel = routeInfo.request.isTopLevel
        val fragment = Navigator.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 226))
            .withSerializable(StringConstants.valueFourteen, flowBundle)
            .withBoolean(ByteStringCodec.decode(byteArrayOf(), 102), isTopLevel)
            .navigation() as? Fragment
            ?: throw NullPointerException(ByteStringCodec.decode(byteArrayOf(), 221))

        return fragment
    }
}
