package app.jsbridge.web.core

import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.AbsoluteLayout
import android.widget.FrameLayout
import app.jsbridge.web.core.call.args.StringArg
import com.vig.ads.embed.EmbedAdDisplayAdapter
import org.json.JSONObject

/**
 * The article page's bridge for its embedded ad: [bridge] runs [jsCode] in the page with the box height [value]; the
 * page reports where it made room (`window.java_obj.displayNativeAd`) and a box over that place gets the ad.
 */
@Suppress("DEPRECATION")
class ButtonLayoutListener(private val webView: WebView, private val adapter: EmbedAdDisplayAdapter) {
    var jsCode: String = ""

    /** The ad box's height in CSS pixels. */
    var value: Int = 250

    val bridge = ScriptCaller(webView)

    init {
        webView.addJavascriptInterface(this, "java_obj")
    }

    @JavascriptInterface
    fun displayNativeAd(point: String) {
        val json = JSONObject(point)
        webView.post {
            val density = webView.resources.displayMetrics.density
            val box = FrameLayout(webView.context)
            webView.addView(box, AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (value * density).toInt(),
                (json.optInt("left") * density).toInt(), (json.optInt("top") * density).toInt()))
            adapter.displayAdIn(box, EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED)
        }
    }

    /** Calls a script function in the page with its arguments. */
    class ScriptCaller(private val webView: WebView) {
        fun evaluate(function: String, vararg args: StringArg) {
            webView.evaluateJavascript("(" + function + ")(" + args.joinToString(",") + ")", null)
        }
    }
}
