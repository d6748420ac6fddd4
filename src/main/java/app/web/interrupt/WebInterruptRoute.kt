/*
 * Routes web interrupt requests to a page handler chosen by type. One decoded type string selects
 * EmbedPageListener, and every other type gets a handler that does nothing.
 */
package app.web.interrupt

import android.content.Context
import android.webkit.WebView
import app.web.bridge.WebNavigator
import support.live.AdHost
import base.text.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.web.WebViewInterruptServer

@Route(path = "/pipeext/web/interrupt")
class WebInterruptRoute : WebViewInterruptServer {
    constructor();

    companion object {


        /**
         * Runs once when the class is loaded; the decoded result is discarded.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 58)
        }
    }

    override fun init(context: Context?) {
    }

    /**
     * Types are compared by string equality with the decoded value, so unknown or differently
     * cased types fall through to the no-op handler.
     */
    override fun getInterruptor(type: String): WebNavigator {
        return when (type) {
            StringDecoder.decode(byteArrayOf(), 54) -> EmbedPageListener()
            else -> DefaultInterruptListener()
        }
    }

    /**
     * Both callbacks are empty, so the page loads without any embed handling.
     */
    class DefaultInterruptListener : WebNavigator {
        override fun notifyPageFinished(v: WebView, url: String) {
        }

        override fun handleUrlLoading(ctx: Context, baseUrl: AdHost, container: WebView) {
        }
    }
}
