/*
 * Hosts a web draw page and turns its callbacks into view work, ad checks, ad display and event
 * dispatch. onCreate builds a WbTallaRa and opens it with a DrawCallback that holds both the host
 * activity and the WbTallaRa object, so ad outcomes can be handed back through returnAdResult.
 * View changes are posted through UiThreadPoster as runnables rather than done inline. The
 * callback keeps two mutable fields: placement is written by o000O, and container is taken and
 * reset by oooo0O0o.
 */
package app.tallara

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import core.framework.ui.base.page.host.PageHostActivity as HostActivity
import base.strings.StringDecoder
import com.libVigame.draw.WbTallaRa
import app.media.model.ValueConsumer
import ad.splash.loader.SplashAdLoader
import ad.splash.loader.RequestBuilder
import app.ad.model.AdStatusResult
import core.page.host.base.activity.web.PageHostActivity
import core.page.host.base.log.factory.LogFactory
import core.page.host.base.log.factory.LogFactory.EventLogger
import core.text.append.reader.ByteArrayTextReaderC
import core.text.decode.bytes.codec.TextDecoder
import core.view.track.bind.state.tracker.ViewTracker
import app.h5.play.layout.WebViewClearTask
import app.h5.play.layout.WebViewLayoutTask
import app.cache.mapping.EventDispatcher
import net.drawgame.app.R
import util.thread.main.handler.post.UiThreadPoster

/**
 * Host screen that opens the web draw page and answers its callbacks.
 */
class TallaRaActivity : PageHostActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback keeps this same WbTallaRa instance so that results reported later go back
        // to the page that was opened here.
        val tallaRa = WbTallaRa(this)
        tallaRa.openTallaRa(this, false, DrawCallback(this, tallaRa))
    }

    /**
     * Left empty; the page content comes from openTallaRa in onCreate.
     */
    override fun initContent() {
    }

    /**
     * Receives the draw page's callbacks and routes each one to logging, layout, ad lookup, ad
     * display, event dispatch or finishing the activity.
     */
    class DrawCallback(
        val activity: HostActivity,
        val draw: WbTallaRa,
    ) : WbTallaRa.ooO0o0Oo {

        /**
         * oooo0O0o takes this value, sets the field to null and then posts the old value for
         * clearing, so a second call posts a null target that does nothing.
         */
        var container: ViewGroup? = null
        /**
         * Holds the last placement name given to o000O, or a computed fallback string when that
         * name is null or empty.
         */
        var placement: String = ""

        // Lays out the first WebView of the content container, or clears it when both sizes are zero.
        override fun o000O(placementName: String?, x: Int, containerWidth: Int, y: Int, index: Int) {
            // Writes all five arguments into one log line before any layout work.
            val log = logger()
            val builder = StringBuilder()
            ByteArrayTextReaderC.appendWithString(byteArrayOf(), 156, builder, placementName)
            ByteArrayTextReaderC.appendWithInt(byteArrayOf(), 126, builder, x)
            ByteArrayTextReaderC.appendWithInt(byteArrayOf(), 47, builder, containerWidth)
            ByteArrayTextReaderC.appendIntField(byteArrayOf(), 157, builder, y)
            log.log(builder.append(StringDecoder.decode(byteArrayOf(), 10)).append(index).append(')').toString())
            this.placement = if (placementName.isNullOrEmpty()) {
                val bytes = byteArrayOf()
                for (k in bytes.size - 1 downTo 1) {
                    bytes[k] = (bytes[k].toInt() xor bytes[k - 1].toInt()).toByte()
                }
                bytes[0] = (4 xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else {
                placementName
            }
            val act = activity
            if (act != null) {
                // Scans the children of the jce frame layout in order and keeps the first WebView.
                // If the layout has no children, last is -1 and the loop is skipped. If no child
                // is a WebView, nothing is posted.
                val root = act.findViewById<FrameLayout>(R.id.jce)
                val last = root.childCount - 1
                var cont = 0
                var wv: WebView? = null
                if (last >= 0) {
                    while (true) {
                        val view = root.getChildAt(cont)
                        if (view is WebView) {
                            wv = view
                            break
                        }
                        if (cont == last) break
                        ++cont
                    }
                }
                if (wv != null) {
                    // Only x == 0 together with containerWidth == 0 clears the WebView. For
                    // example, x = 0 and containerWidth = 300 still posts a layout task with those
                    // sizes.
                    if (containerWidth == 0 && x == 0) {
                        logger().info(TextDecoder.decode(byteArrayOf(), 246))
                        UiThreadPoster.getInstance()
                            .post(WebViewClearTask(wv))
                    } else {
                        val ctx: Context = wv.context
                        UiThreadPoster.getInstance()
                            .post(WebViewLayoutTask(this, ctx, wv, containerWidth, x))
                    }
                }
            }
        }

        /**
         * Returns true only when a current spec list exists and holds a spec for adId. A null adId
         * is looked up as an empty string, and a missing spec list gives false.
         */
        override fun o0oOoO0(adId: String?): Boolean {
            logger().log(StringDecoder.decode(byteArrayOf(), 65) + adId + "]")
            val request = RequestBuilder.getInstance().currentSpecList()
            return request?.findSpec(adId ?: "", 0) != null
        }

        override fun o0oOooOO() {
            logger().log(StringDecoder.decode(byteArrayOf(), 172))
            // Ends the host activity after logging the request.
            activity?.finish()
        }

        /**
         * A logger is fetched on every call rather than stored in a field.
         */
        fun logger(): EventLogger = LogFactory.getLogger(TextDecoder.decode(byteArrayOf(), 150))

        override fun oOOOo0Oo(evType: String?, params: Map<String, String>?) {
            val log = logger()
            val builder = StringBuilder()
            ByteArrayTextReaderC.appendStringField(byteArrayOf(), 230, builder, evType)
            log.log(builder.append(TextDecoder.decode(byteArrayOf(), 244)).append(params?.size).append(')').toString())
            // A null or empty event type is logged but not dispatched. Null params are passed on
            // as an empty map.
            if (evType.isNullOrEmpty()) return
            EventDispatcher.dispatchEvent(evType, params ?: emptyMap())
        }

        override fun ooO0o0Oo(placementName: String?) {
            logger().log(StringDecoder.decode(byteArrayOf(), 104) + placementName + "")
            // A null placement name falls back to PLACEMENT_DEFAULT for both the spec lookup and
            // the ad display.
            val pm = placementName ?: PLACEMENT_DEFAULT
            var adType = ""
            // adType stays empty when there is no spec list, no matching spec or no type on the
            // spec.
            RequestBuilder.getInstance().currentSpecList()?.findSpec(pm, 0)?.type?.let { adType = it }
            SplashAdLoader.getInstance().showAdInActivity(pm, activity, activity, ValueConsumer { raw ->
                val result = raw as AdStatusResult<*>
                val log = logger()
                val builder = StringBuilder()
                val bytes = ByteArray(6)
                for (k in 5 downTo 1) {
                    bytes[k] = (bytes[k].toInt() xor bytes[k - 1].toInt()).toByte()
                }
                bytes[0] = (135 xor bytes[0].toInt()).toByte()
                log.log(
                    builder.append(String(bytes, Charsets.UTF_8))
                        .append(TextDecoder.decode(byteArrayOf(), 38)).append(result).toString()
                )
                // Maps the status by enum ordinal: 6 reports 0 and 7 reports 1, and every other
                // status is only logged. Reordering that enum's constants would change this
                // mapping.
                when (result.status.ordinal) {
                    6 -> draw.returnAdResult(adType, 0, pm)
                    7 -> draw.returnAdResult(adType, 1, pm)
                }
            })
        }

        override fun oooo0O0o(placementName: String?) {
            logger().log(TextDecoder.decode(byteArrayOf(), 49) + placementName + "]")
            // Reads the container and sets the field to null before posting, so the field is
            // already cleared when the runnable runs.
            val target = container
            container = null
            UiThreadPoster.getInstance().post(
                ViewClearer(target)
            )
        }

        private companion object {
            const val PLACEMENT_DEFAULT = ""
        }

        private class ViewClearer(private val container: ViewGroup?) : Runnable {
            override fun run() {
                // Unbinds the container from ViewTracker before removing its children; a null
                // container makes run do nothing.
                container?.let {
                    ViewTracker.unbind(it)
                    it.removeAllViews()
                }
            }
        }
    }
}
