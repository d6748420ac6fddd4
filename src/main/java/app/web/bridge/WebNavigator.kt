package app.web.bridge

import android.content.Context
import android.webkit.WebView
import common.host.AdHost

interface WebNavigator {
    fun handleUrlLoading(context: Context, host: AdHost, view: WebView)

    fun notifyPageFinished(view: WebView, url: String)
}
