// Stand-in for the vigame H5 ad SDK's interactive page (not served): opens its page (a plain placeholder page,
// no network) in a WebView put in the host activity's content, hands the page's calls (show, hide or lay out an
// ad, is an ad ready, an event, close) to the host's callback through its script bridge, and gives an ad's result
// back to the page.
package com.libVigame.draw

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONObject

class WbTallaRa(private val context: Context) {
    private var page: WebView? = null

    /** The host's answers to the page: lay out, is ready, close, event, show, hide. */
    interface ooO0o0Oo {
        fun o000O(placementName: String?, x: Int, containerWidth: Int, y: Int, index: Int)
        fun o0oOoO0(adId: String?): Boolean
        fun o0oOooOO()
        fun oOOOo0Oo(evType: String?, params: Map<String, String>?)
        fun ooO0o0Oo(placementName: String?)
        fun oooo0O0o(placementName: String?)
    }

    /** The page's script bridge (`TallaRa`). */
    class Bridge(private val callback: ooO0o0Oo) {
        @JavascriptInterface fun layout(placement: String?, width: Int, height: Int, y: Int, index: Int) =
            callback.o000O(placement, width, height, y, index)
        @JavascriptInterface fun isReady(adId: String?): Boolean = callback.o0oOoO0(adId)
        @JavascriptInterface fun close() = callback.o0oOooOO()
        @JavascriptInterface fun event(type: String?, params: String?) {
            val json = JSONObject(params ?: "{}")
            callback.oOOOo0Oo(type, json.keys().asSequence().associateWith { json.optString(it) })
        }
        @JavascriptInterface fun show(placement: String?) = callback.ooO0o0Oo(placement)
        @JavascriptInterface fun hide(placement: String?) = callback.oooo0O0o(placement)
    }

    fun openTallaRa(activity: Activity, landscape: Boolean, callback: ooO0o0Oo) {
        val web = WebView(activity)
        web.settings.javaScriptEnabled = true
        web.addJavascriptInterface(Bridge(callback), "TallaRa")
        web.loadDataWithBaseURL(null, PAGE, "text/html", "utf-8", null)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        (content.getChildAt(0) as? ViewGroup ?: content).addView(web, 0,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        page = web
    }

    /** Hands an ad's result (0 shown to its end, 1 failed) to the page. */
    fun returnAdResult(adType: String, result: Int, placement: String) {
        page?.evaluateJavascript("onAdResult(${JSONObject.quote(adType)},$result,${JSONObject.quote(placement)})", null)
    }

    private companion object {
        const val PAGE = "<html><body style=\"background:#3F51B5\"></body></html>"
    }
}
