/*
 * Supplies the popup page to a route launcher: attach sets centered gravity, four animation
 * resources and clearTop on the launcher, while createFragment turns routeInfo into a flow bundle,
 * sends two events with its param, logs its flowKey and asks the ARouter navigator for a Fragment
 * carrying that bundle and the enabled flag.
 */
package ad.close.fragment

import android.view.Gravity
import androidx.fragment.app.Fragment
import app.lottie.text.decodeText16
import app.lottie.text.decodeText18
import app.lottie.text.xorDecode
import app.base.ui.core.common.util.ScreenMetrics
import app.cache.store.AppConfig
import app.proxy.handler.PageFactory
import app.proxy.handler.FragmentAdConfig as RouteInfo
import app.web.bridge.RouteLauncher
import app.route.StringConstants
import app.cache.mapping.EventDispatcher
import app.ad.net.model.RemoteConfig as Channels
import app.version.provider.event.EventHandler
import com.alibaba.android.arouter.launcher.ARouter as Navigator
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
            ScreenMetrics.animRes(),
            ScreenMetrics.animRes(),
            ScreenMetrics.animRes(),
            ScreenMetrics.animRes()
        )
        launcher.clearTop = true
    }

    /**
     * Neither item nor eventBuffer is read, so the result depends only on routeInfo.
     */
    override fun createFragment(item: Channels.ChannelItem, eventBuffer: EventHandler): Fragment {
        val flowBundle = routeInfo.toFlowPath()
        EventDispatcher.dispatchEvent(decodeText18(), flowBundle.param)
        val logPrefix = ByteArray(1)
        xorDecode(logPrefix, 142)
        // The logged text ends with the flowKey followed by a closing bracket.
        AppConfig.getCacheStore().log(
            String(logPrefix, Charsets.UTF_8) + ByteStringCodec.decode(byteArrayOf(), 4) + flowBundle.flowKey + "]"
        )
        // Both events are sent before navigation, so they fire even when the lookup below throws.
        EventDispatcher.dispatchEvent(decodeText16(), flowBundle.param)

        val isTopLevel = routeInfo.enabled
        // The safe cast turns a null or non-Fragment navigation result into a NullPointerException
        // rather than a ClassCastException.
        val fragment = Navigator.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 226))
            .withSerializable(StringConstants.valueFourteen, flowBundle)
            .withBoolean(ByteStringCodec.decode(byteArrayOf(), 102), isTopLevel)
            .navigation() as? Fragment
            ?: throw NullPointerException(ByteStringCodec.decode(byteArrayOf(), 221))

        return fragment
    }
}
