/*
 * Sets up a WebView for in-app browsing and exposes its state through observable fields.
 * configureWebView installs one of two client subclasses, a download listener and a chrome client.
 * The chrome client pushes load progress into progress and keeps the page's file-chooser callback
 * until onActivityResult delivers the chosen file under fileChooserRequestCode. The installed
 * client reports the finished page's error flag into pageLoaded. loadUrlLater and loadPendingUrl
 * let a URL be stored before the view is ready and loaded later.
 */
package app.web.bridge

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import app.core.di.AppComponentHolder
import app.base.core.arch.common.model.SearchResource
import app.text.codec.bytes.decoding.ByteStringDecoder
import app.text.format.bytes.ByteArrayTextReaderC
import app.ui.common.extensions.android.context.findActivity
import app.util.UriRouter
import app.ui.base2.BaseViewModel
import androidx.lifecycle.MutableLiveData as ObservableData
import core.text.StringDecoder
import app.media.model.ValueConsumer
import java.util.Locale

class BrowserViewModel : BaseViewModel() {

    /**
     * Starts as a success, so observers see a loaded state before any page finishes.
     */
    val pageLoaded = ObservableData<SearchResource<Boolean>>(SearchResource.Success(true))
    val progress = ObservableData<SearchResource<Int>>(
        SearchResource.Error(ByteStringDecoder.decode(byteArrayOf(), 113), null)
    )
    /**
     * Holds the URL queued by loadUrlLater; loadPendingUrl loads nothing while its data is null.
     */
    val pendingUrl = ObservableData<SearchResource<String>>(
        SearchResource.Error(ByteStringDecoder.decode(byteArrayOf(), 166), null)
    )

    val internalSchemes = listOf<String>()

    fun loadUrlLater(url: String) {
        pendingUrl.value = SearchResource.Success(url)
    }

    fun loadPendingUrl(webView: WebView) {
        // Clears the installed client's error flag before the load, so an error from the previous
        // page does not carry over to this one; below API level O the flag is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (webView.webViewClient as? AbstractWebViewClient)?.apply {
                errorOccurred = 0
            }
        }

        val url = pendingUrl.value?.data
        if (url != null) {
            webView.loadUrl(url)
        }
    }

    /** Goes one page back in the web view's history; false when it has none. */
    fun goBack(webView: WebView): Boolean {
        if (!webView.canGoBack()) return false
        webView.goBack()
        return true
    }

    fun configureWebView(webView: WebView, url: String?, listener: WebNavigator?, openLinksInApplication: Boolean) {
        with(webView) {
            with(settings) {
                blockNetworkImage = false
                javaScriptEnabled = true
                domStorageEnabled = true
                // Every load is fetched from the network instead of the cache.
                cacheMode = WebSettings.LOAD_NO_CACHE
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }

            // When openLinksInApplication is set, the chosen client routes every link through
            // UriRouter; otherwise links are decided by their scheme.
            webViewClient = if (openLinksInApplication) {
                FilteringWebViewClient(listener)
            } else {
                PlainWebViewClient(listener)
            }

            setDownloadListener(DownloadStartListener())

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, progressValue: Int) {
                    // At 100 the progress switches to a success value; any lower value is
                    // published as Progress, so 40 becomes Progress(40).
                    if (progressValue == 100) {
                        this@BrowserViewModel.progress.value = SearchResource.Success(100)

                        // Runs the configured script on the configured view once loading is complete.
                        val js = url ?: ""
                        // The url argument of configureWebView is run here as script. It is used
                        // as is when it starts with the decoded prefix; otherwise it is first
                        // passed through ByteArrayTextReaderC.appendDecoded. The result goes to
                        // ScriptResultCallback.
                        if (js.isNotEmpty()) {
                            webView.evaluateJavascript(
                                if (js.startsWith(ByteStringDecoder.decode(byteArrayOf(), 129))) js
                                else ByteArrayTextReaderC.appendDecoded(byteArrayOf(), 210, StringBuilder(), js),
                                ScriptResultCallback<String>(this@BrowserViewModel)
                            )
                        }
                    } else {
                        this@BrowserViewModel.progress.value = SearchResource.Progress(progressValue)
                    }

                    super.onProgressChanged(view, progressValue)
                }

                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    // Keeps the page's callback so that onActivityResult can answer it once the
                    // chooser returns.
                    this@BrowserViewModel.filePathCallback = filePathCallback
                    val activity = webView!!.context!!.findActivity()!!

                    val intent = Intent(StringDecoder.decode(byteArrayOf(), 166)).apply {
                        addCategory(StringDecoder.decode(byteArrayOf(), 105))
                        type = StringDecoder.decode(byteArrayOf(), 178)
                    }

                    try {
                        val chooser = Intent.createChooser(intent, StringDecoder.decode(byteArrayOf(), 17))
                        // The request code 0x9001 (36865) is how onActivityResult recognises this
                        // result.
                        activity.startActivityForResult(chooser, fileChooserRequestCode)
                    } catch (ex: Exception) {
                        Toast.makeText(
                            AppComponentHolder.baseAppComponent.context(),
                            StringDecoder.decode(byteArrayOf(), 96),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    // Returning true tells WebView the request is handled here, even when the
                    // chooser could not be started and only a toast was shown.
                    return true
                }
            }
        }
    }

    var filePathCallback: ValueCallback<Array<Uri>>? = null
    val fileChooserRequestCode = 0x9001

    /** Hands the file that the chooser gave (or none) to the web page that asked for it. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes are left untouched.
        if (requestCode != fileChooserRequestCode) return
        filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
        // Cleared after one delivery, so the next chooser request starts without a leftover
        // callback.
        filePathCallback = null
    }

    inner class PlainWebViewClient(
        listener: WebNavigator?
    ) : AbstractWebViewClient(listener) {

        /**
         * Returns true, which keeps the WebView from loading the URL, whenever the lowercased
         * scheme is not in internalSchemes. A URL without a scheme returns false and loads in the
         * view. Null arguments are blocked.
         */
        override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
            return if (webView != null && url != null) {
                val scheme = Uri.parse(url).scheme
                if (scheme != null) {
                    internalSchemes.contains(scheme.lowercase(Locale.getDefault())).not()
                } else {
                    false
                }
            } else {
                true
            }
        }

        override fun onPageLoaded(webView: WebView?, url: String?, hadError: Boolean) {
            // Maps the flag from the base class into pageLoaded; the error case still carries true
            // as its data.
            pageLoaded.value = if (hadError.not()) {
                SearchResource.Success(true)
            } else {
                SearchResource.Error(ByteStringDecoder.decode(byteArrayOf(), 89), true)
            }
        }

    }

    inner class FilteringWebViewClient(
        listener: WebNavigator?
    ) : AbstractWebViewClient(listener) {

        val urlFilter = UrlAcceptCallback()

        val router = UriRouter(urlFilter)

        override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
            return if (webView == null || url == null) {
                true
            } else {
                // Reset before every route, so a verdict from an earlier URL cannot let this one
                // through.
                urlFilter.accepted = false
                val accepted = router.open(url)

                // The URL loads in the WebView only when the router returns non-zero and the
                // callback saw an http URI during this call. Every other case returns true, so the
                // WebView does not load it.
                if (accepted != 0 && urlFilter.accepted) {
                    super.shouldOverrideUrlLoading(webView, url)
                } else {
                    true
                }
            }
        }

        // Remembers the router's verdict for the last URI passed to it.
        inner class UrlAcceptCallback : ValueConsumer<Uri> {
            var accepted = false

            /**
             * Reads router at call time, so it works only after the router field has been
             * assigned.
             */
            override fun accept(data: Uri) {
                accepted = router.isHttpUri(data)
            }
        }

    }

}
