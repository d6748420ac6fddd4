/*
 * Contract for handling a WebView's URL loading with an AdHost, and for page-finished
 * notifications.
 */
package app.web.bridge

import android.content.Context
import android.webkit.WebView
import support.live.AdHost

interface WebNavigator {
    fun handleUrlLoading(context: Context, host: AdHost, view: WebView)

    fun notifyPageFinished(view: WebView, url: String)
}
