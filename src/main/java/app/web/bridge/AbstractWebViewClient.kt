/*
 * Tracks whether the current main-frame navigation hit a load error and reports that flag when the
 * page finishes. The error callbacks set errorOccurred and both navigation hooks clear it.
 * onPageFinished passes the flag to the onPageLoaded hook before notifying the listener, so
 * subclasses see the outcome of the navigation that just ended.
 */
package app.web.bridge

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class AbstractWebViewClient(
    var listener: WebNavigator?
) : WebViewClient() {

    // Set to 1 when loading fails, cleared again when a new navigation starts.
    var errorOccurred = 0

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
        if (webView != null && url != null) {
            // Runs the subclass hook first and then the listener; nothing is reported when the
            // view or the URL is null.
            onPageLoaded(webView, url, errorOccurred != 0)
            listener?.notifyPageFinished(webView, url)
        }
    }

    /**
     * Does nothing by default; hadError is true when an error callback ran since the last
     * navigation reset.
     */
    open fun onPageLoaded(webView: WebView?, url: String?, hadError: Boolean) {}

    override fun onReceivedError(
        view: WebView?,
        httpErrorCode: Int,
        description: String,
        failingUrl: String
    ) {
        super.onReceivedError(view, httpErrorCode, description, failingUrl)
        errorOccurred = 1
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
        errorOccurred = 0
        return super.shouldOverrideUrlLoading(webView, request)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Subframe and resource failures are ignored, so a broken image does not mark the whole
        // page as failed.
        if (request.isForMainFrame) {
            val code = error.errorCode
            val description = error.description.toString()
            val failingUrl = request.url.toString()

            super.onReceivedError(view, code, description, failingUrl)

            errorOccurred = 1
        }
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        errorOccurred = 0
        return if (webView != null && url != null) super.shouldOverrideUrlLoading(webView, url) else true
    }

}
