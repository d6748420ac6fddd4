/*
 * Hooks a WebView page into the embed ad flow. On URL loading it builds an adapter whose displayer
 * places ads into the inner and bottom boxes, wraps the WebView and adapter in a
 * ButtonLayoutListener carrying a JavaScript snippet, and keeps that listener for later. When a
 * page finishes, the snippet is evaluated only if the constructor flag allows it.
 */
package app.web.interrupt

import android.content.Context
import android.webkit.WebView
import base.log.VLog
import app.jsbridge.web.core.ButtonLayoutListener
import app.jsbridge.web.core.call.args.StringArg
import app.web.bridge.WebNavigator
import support.live.AdHost
import com.vig.ads.embed.EmbedAdDisplayAdapter

/**
 * The flag defaults to false, and WebInterruptRoute builds this class with the default, so on that
 * path page-finished never runs the script.
 */
class EmbedPageListener(private val executeJsOnFinished: Boolean = false) : WebNavigator {

    /**
     * Stays null until handleUrlLoading runs; before that, notifyPageFinished does nothing even
     * with the flag set.
     */
    private var jsBridge: ButtonLayoutListener? = null
    override fun notifyPageFinished(v: WebView, url: String) {
        if (executeJsOnFinished)
            jsBridge?.apply {
                VLog.tag("embed").log("on embed page finished. wall call js")
                VLog.tag("embed").log("call js on: %s".format(url))
                // The listener's value is turned into a string argument for the stored script.
                bridge.evaluate(this.jsCode, StringArg(value.toString()))
            }
    }

    override fun handleUrlLoading(context: Context, baseUrl: AdHost, container: WebView) {
        // A box is filled only if it is present and its reference still yields a view.
        val adapter =
            EmbedAdDisplayAdapter().also {
                it.adDisplayer = EmbedAdDisplayer()
                it.innerBox?.get()
                    ?.apply { it.displayAdIn(this, EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED) }
                it.bottomBox?.get()
                    ?.apply { it.displayAdIn(this, EmbedAdDisplayAdapter.EmbedAdType.BOTTOM_BOX) }
            }
        // If the page has no article element, the script returns without calling the native side.
        val buttonLayoutListener =
            ButtonLayoutListener(
                container,
                adapter
            ).apply {
                // Finds or inserts the ad placeholder before the article and reports its position to native code
                this.jsCode = " function(containerHeight) {\n    function getPoint(obj) { var t = obj.offsetTop; var l = obj.offsetLeft; while (obj = obj.offsetParent) { t += obj.offsetTop; l += obj.offsetLeft; } return { top: t, left: l }; };\n\n    var eleId = \"adph-ads\";\n    var container = document.getElementById(eleId);\n    if (container) { window.java_obj.displayNativeAd(JSON.stringify(getPoint(container))); return; };\n\n    var articleElem = document.getElementsByTagName('article')[0];\n    if (articleElem == null) {return;};\n    var containerEle = document.createElement('div');\n    containerEle.id = eleId;\n    containerEle.style = \"display: block; width: 100%; height:\" + containerHeight +\"px; position: relative;\";\n    var p = document.createElement('br');\n    containerEle.appendChild(p);\n\n    articleElem.parentElement.insertBefore(containerEle, articleElem);\n    window.java_obj.displayNativeAd(JSON.stringify(getPoint(containerEle)));\n}\n    "
            }

        // The same listener serves as the page-finished bridge and as the adapter's listener.
        this.apply {
            jsBridge = buttonLayoutListener
        }.also { adapter.listener = buttonLayoutListener }

    }
}
