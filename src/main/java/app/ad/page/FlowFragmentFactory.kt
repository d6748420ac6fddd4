package app.ad.page

import android.view.Gravity
import androidx.fragment.app.Fragment
import app.cache.mapping.EventDispatcher
import app.ad.net.model.RemoteConfig
import app.version.provider.event.EventHandler
import app.proxy.handler.PageFactory
import app.proxy.handler.RouteInfo
import app.route.RouteLauncher
import app.base.util.display.state.screen.ScreenMetrics
import app.lottie.text.LottieStrings
import app.media.model.ValueConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

class FlowFragmentFactory(val request: RouteInfo): PageFactory {
    companion object {
        init {
            // decodes an xor-chained string; the result is not used
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (198 xor bytes[0].toInt()).toByte()
            String(bytes, ooO0oOo.oOoOoOOo.ooO0o0Oo.ooO0o0Oo)
        }
    }

    object AdStatusHandler : ValueConsumer {
        override fun accept(t: Any?) {
            val status = t as AdStatus? ?: return
            // branches on the ordinal of the status
            when (status.ordinal) {
                4 -> {
                    val bytes = byteArrayOf()
                    for (i in 15 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 142).toByte()
                    EventDispatcher.reportEvent(String(bytes, ooO0oOo.oOoOoOOo.ooO0o0Oo.ooO0o0Oo))
                }

                3 -> {
                    val bytes = byteArrayOf()
                    for (i in 14 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 137).toByte()
                    EventDispatcher.reportEvent(String(bytes, ooO0oOo.oOoOoOOo.ooO0o0Oo.ooO0o0Oo))
                }
                else -> {}
            }
        }
    }

    class FlowPathConsumer(val path: FlowPath) : ValueConsumer {
        override fun accept(t: Any?) {
            val status = t as AdStatus? ?: return
            // branches on the ordinal of the status
            when (status.ordinal) {
                3 -> {
                    val bytes = byteArrayOf()
                    for (i in 11 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (163 xor bytes[0].toInt()).toByte()
                    EventDispatcher.dispatchEvent(String(bytes, ooO0oOo.oOoOoOOo.ooO0o0Oo.ooO0o0Oo), path.param)
                }
                4 -> {
                    EventDispatcher.dispatchEvent(LottieStrings.decodeText22(), path.param)
                    EventDispatcher.dispatchEvent(LottieStrings.decodeText18(), path.param)
                    EventDispatcher.dispatchEvent(LottieStrings.decodeText16(), path.param)
                }
                6 -> {
                    val bytes = byteArrayOf()
                    for (i in 18 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (93 xor bytes[0].toInt()).toByte()
                    EventDispatcher.dispatchEvent(String(bytes, ooO0oOo.oOoOoOOo.ooO0o0Oo.ooO0o0Oo), path.param)
                }
                else -> {}
            }
        }

    }
    override fun createFragment(
        channelItem: RemoteConfig.ChannelItem ,
        eventHandler: EventHandler
    ) : Fragment{
        // decodes xor-chained strings
        val bottomBytes = byteArrayOf()
        for (i in 9 downTo 1) {
            bottomBytes[i] = (bottomBytes[i].toInt() xor bottomBytes[i - 1].toInt()).toByte()
        }
        bottomBytes[0] = (bottomBytes[0].toInt() xor 4).toByte()
        val bottomId = String(bottomBytes, ooO0oOo.oOoOoOOo.ooO0o0Oo.ooO0o0Oo)
        val path = request.toFlowPath()
        val topBytes = byteArrayOf()
        for (i in 8 downTo 1) {
            topBytes[i] = (topBytes[i].toInt() xor topBytes[i - 1].toInt()).toByte()
        }
        topBytes[0] = (topBytes[0].toInt() xor 107).toByte()
        val topId = String(topBytes, ooO0oOo.oOoOoOOo.ooO0o0Oo.ooO0o0Oo)
        val pathConsumer = FlowPathConsumer(path)
        val statusHandler = AdStatusHandler
        return AdFragment.newInstance(topId, bottomId,
            pathConsumer, statusHandler)
    }

    override fun attach(launcher: RouteLauncher) {
        launcher.gravity = Gravity.CENTER
        launcher.withAnimations(
            ScreenMetrics.animRes(), ScreenMetrics.animRes(), ScreenMetrics.animRes(),
            ScreenMetrics.animRes()
        )
        launcher.clearTop = true
    }

}
