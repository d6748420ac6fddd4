/*
 * Decides, per channel item, whether to hand back an ad fragment or to throw. createFragment maps
 * the channel label to a placement key, asks the splash loader whether an ad is ready, and
 * publishes the flow state before branching. When an ad is ready, startAdPage builds a
 * PageFragment wired to a FlowActionCallback, which turns load, click and error callbacks into
 * dispatched events and turns close into a handler call. Otherwise a load is requested, the
 * handler is notified and an AdsException is thrown.
 */
package ad.flow.fragment

import androidx.fragment.app.Fragment
import ad.splash.loader.SplashAdLoader
import ad.splash.loader.RequestBuilder
import ad.status.StatusObserver
import app.cache.mapping.EventDispatcher
import app.ad.net.model.RemoteConfig
import app.clock.strings.ReplacementTable
import app.proxy.handler.PageFactory
import app.proxy.handler.FragmentAdConfig
import app.prefs.store.ConfigWriter
import app.web.bridge.RouteLauncher
import app.version.provider.event.EventHandler
import app.util.crypt.text.decode.TextDecoder
import app.util.strings.reader.ByteArrayTextReaderC
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.pipe.AdsException
import secure.strings.StringDecoder

/**
 * Page factory that returns an ad fragment for a channel when an ad is ready
 * and reports the flow state in either case.
 */
class FlowFragmentProvider(private val routeInfo: FragmentAdConfig) : PageFactory {

    /**
     * Built from routeInfo on first access and reused after that, so createFragment and
     * startAdPage read the same FlowPath instance.
     */
    private val flowPath = lazy { routeInfo.toFlowPath() }

    /**
     * The launcher is changed only through these field assignments; attach returns nothing.
     */
    override fun attach(launcher: RouteLauncher) {
        launcher.flagCount = 1
        launcher.finishOnLaunch = false
        launcher.clearTop = true
        launcher.animate = false
    }

    /**
     * Either returns a fragment or throws, so callers get a fragment only when the loader already
     * has an ad for the placement key.
     */
    override fun createFragment(channelItem: RemoteConfig.ChannelItem, eventHandler: EventHandler): Fragment {
        val placementKey = ReplacementTable.lookup(channelItem.label)
        val hasAvailableAd = SplashAdLoader.getInstance().hasHeader(placementKey)
        val flowKey = flowPath.value.flowKey
        val spec = RequestBuilder.getInstance().findSpec(placementKey)
        // Falls back to a decoded default when the request builder has no spec for this placement
        // key.
        val keyType = spec?.type ?: TextDecoder.decode(byteArrayOf(), 160)
        val action = if (hasAvailableAd) {
            TextDecoder.decode(byteArrayOf(), 200)
        } else {
            StringDecoder.decode(byteArrayOf(), 92)
        }
        // Runs before the branch, so both outcomes are reported; only the action argument depends
        // on hasAvailableAd.
        ConfigWriter.publishConfig(flowKey, action, placementKey, keyType, StringDecoder.decode(byteArrayOf(), 131))
        if (hasAvailableAd) {
            return startAdPage(eventHandler, placementKey)
        }
        // No ad ready: request one, notify the handler and fail
        SplashAdLoader.getInstance().loadSplash(placementKey)
        eventHandler.onEvent()
        // The message builder is started from the placement key, which links the exception to the
        // placement that had no ad.
        val builder = ByteArrayTextReaderC.newBuilder(placementKey)
        val message = ByteArrayTextReaderC.appendDecoded(byteArrayOf(), 133, builder)
        throw AdsException(211, message)
    }

    /** Creates the ad fragment and wires its callbacks. */
    private fun startAdPage(eventHandler: EventHandler, placementKey: String): Fragment {
        val flow = flowPath.value
        // The same FlowPath goes to both the fragment and its callback.
        return PageFragment.newFragment(placementKey, FlowActionCallback(eventHandler, flow), flow)
    }

    /** Forwards ad callbacks as flow events carrying the flow's parameter. */
    private class FlowActionCallback(
        private val eventHandler: EventHandler,
        private val flowPath: FlowPath
    ) : StatusObserver() {

        /**
         * The event name comes from XOR-decoding a byte buffer and is dispatched with
         * flowPath.param; onClicked and onError use the same steps with a different seed byte.
         */
        override fun onLoaded() {
            // chained XOR decoding of the event name
            val bytes = ByteArray(1)
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (222.toByte().toInt() xor bytes[0].toInt()).toByte()
            EventDispatcher.dispatchEvent(String(bytes, Charsets.UTF_8), flowPath.param)
        }

        override fun onClicked() {
            val bytes = ByteArray(1)
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (67.toByte().toInt() xor bytes[0].toInt()).toByte()
            EventDispatcher.dispatchEvent(String(bytes, Charsets.UTF_8), flowPath.param)
        }

        /**
         * Closing dispatches no event and only calls the handler, the same call the no-ad path
         * makes before throwing.
         */
        override fun onClosed() {
            eventHandler.onEvent()
        }

        override fun onError() {
            val bytes = ByteArray(1)
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (98.toByte().toInt() xor bytes[0].toInt()).toByte()
            EventDispatcher.dispatchEvent(String(bytes, Charsets.UTF_8), flowPath.param)
        }
    }
}
