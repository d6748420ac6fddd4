/*
 * Builds an ad page fragment and sets how its route is launched. createFragment derives two
 * identifier strings, turns the request into a FlowPath, and passes both strings to
 * AdFragment.newInstance with two AdStatus consumers. FlowPathConsumer dispatches events tagged
 * with the path's param, while the shared AdStatusHandler reports events with no parameter. attach
 * sets gravity, animations and clear-top behaviour on the launcher that opens the page.
 */
package app.ad.page

import android.view.Gravity
import androidx.fragment.app.Fragment
import app.cache.mapping.EventDispatcher
import app.ad.net.model.RemoteConfig
import app.version.provider.event.EventHandler
import app.proxy.handler.PageFactory
import app.proxy.handler.FragmentAdConfig
import app.web.bridge.RouteLauncher
import app.base.ui.core.common.util.ScreenMetrics
import app.lottie.text.decodeText16
import app.lottie.text.decodeText18
import app.lottie.text.decodeText22
import app.media.model.ValueConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

/**
 * The request is kept for the factory's lifetime and is read again on every createFragment call to
 * derive the FlowPath.
 */
class FlowFragmentFactory(val request: FragmentAdConfig): PageFactory {
    companion object {
        init {
            // decodes an xor-chained string; the result is not used
            val bytes = ByteArray(1)
            // The loop runs from the last index down to 1 so that each byte is combined with its
            // predecessor before that predecessor changes; running upward would combine bytes that
            // were already altered.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (198 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }

    object AdStatusHandler : ValueConsumer<AdStatus> {
        override fun accept(t: AdStatus?) {
            // A null status ends the call here, so nothing is reported for it.
            val status = t as AdStatus? ?: return
            // branches on the ordinal of the status
            when (status.ordinal) {
                // Only ordinals 4 and 3 report anything; a status with ordinal 6, for example,
                // falls into the empty else branch.
                4 -> {
                    val bytes = ByteArray(16)
                    for (i in 15 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 142).toByte()
                    // reportEvent takes only the event name, unlike the path-tagged dispatchEvent
                    // calls in FlowPathConsumer.
                    EventDispatcher.reportEvent(String(bytes, Charsets.UTF_8))
                }

                3 -> {
                    val bytes = ByteArray(15)
                    for (i in 14 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 137).toByte()
                    EventDispatcher.reportEvent(String(bytes, Charsets.UTF_8))
                }
                else -> {}
            }
        }
    }

    /**
     * A new consumer is built for each fragment, so every event it dispatches carries that
     * fragment's path.param.
     */
    class FlowPathConsumer(val path: FlowPath) : ValueConsumer<AdStatus> {
        override fun accept(t: AdStatus?) {
            val status = t as AdStatus? ?: return
            // branches on the ordinal of the status
            when (status.ordinal) {
                3 -> {
                    val bytes = ByteArray(12)
                    for (i in 11 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (163 xor bytes[0].toInt()).toByte()
                    EventDispatcher.dispatchEvent(String(bytes, Charsets.UTF_8), path.param)
                }
                // Ordinal 4 dispatches three events in a fixed order, all with the same param.
                4 -> {
                    EventDispatcher.dispatchEvent(decodeText22(), path.param)
                    EventDispatcher.dispatchEvent(decodeText18(), path.param)
                    EventDispatcher.dispatchEvent(decodeText16(), path.param)
                }
                // AdStatusHandler has no case for ordinal 6, so this branch is the only one here
                // that acts on it.
                6 -> {
                    val bytes = ByteArray(19)
                    for (i in 18 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (93 xor bytes[0].toInt()).toByte()
                    EventDispatcher.dispatchEvent(String(bytes, Charsets.UTF_8), path.param)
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
        val bottomBytes = ByteArray(10)
        for (i in 9 downTo 1) {
            bottomBytes[i] = (bottomBytes[i].toInt() xor bottomBytes[i - 1].toInt()).toByte()
        }
        bottomBytes[0] = (bottomBytes[0].toInt() xor 4).toByte()
        val bottomId = String(bottomBytes, Charsets.UTF_8)
        // The path is derived from the request on every call, before the consumer that needs it is
        // built.
        val path = request.toFlowPath()
        val topBytes = ByteArray(9)
        for (i in 8 downTo 1) {
            topBytes[i] = (topBytes[i].toInt() xor topBytes[i - 1].toInt()).toByte()
        }
        topBytes[0] = (topBytes[0].toInt() xor 107).toByte()
        val topId = String(topBytes, Charsets.UTF_8)
        val pathConsumer = FlowPathConsumer(path)
        // AdStatusHandler is a stateless object, so every fragment receives the same instance.
        val statusHandler = AdStatusHandler
        // The top identifier is passed before the bottom one.
        return AdFragment.newInstance(topId, bottomId,
            pathConsumer, statusHandler)
    }

    override fun attach(launcher: RouteLauncher) {
        // The page is centred and opened with clear-top set, and each of the four animation slots
        // takes its value from ScreenMetrics.animRes().
        launcher.gravity = Gravity.CENTER
        launcher.withAnimations(
            ScreenMetrics.animRes(), ScreenMetrics.animRes(), ScreenMetrics.animRes(),
            ScreenMetrics.animRes()
        )
        launcher.clearTop = true
    }

}
