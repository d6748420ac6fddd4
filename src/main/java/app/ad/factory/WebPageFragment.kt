/*
 * Shows an ad source's URL in a WebView built in code and sized to fill its container. When the
 * activity is created, an http URL is loaded directly; any other URL goes straight to the client's
 * routing path. The client hands each overridden URL to UriRouter, and UriCallback records whether
 * the router's parsed Uri is http. When a URL is not left to the WebView, the router's integer
 * result goes to resultListener, which uploads it through UploadTask and finishes the host
 * activity.
 */
package app.ad.factory

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import base.text.StringDecoder

import core.framework.ui.base.page.host.PageHostActivity as FinishableActivity

import app.ui.fragment.FaceTypeBinding

import app.logging.core.base.core.module.EventLogger

import app.security.strings.TextDecoder

import app.ad.net.model.AdSource2

import app.launch.ads.UploadTask

import app.util.UriRouter

import app.web.bridge.DownloadStartListener

import app.media.model.ValueConsumer

/**
 * 处理方式为web链接跳转的fragment，处理页面加载和urlLoading事件
 */
class WebPageFragment : FaceTypeBinding() {
    companion object {
        /**
         * params must be set before the fragment reaches onActivityCreated; a fragment without it
         * finishes its host at once.
         */
        fun newInstance(adSource: AdSource2) = WebPageFragment().apply { params = adSource }
    }

    //广告请求参数
    lateinit var params: AdSource2

    //实例化的webview
    private lateinit var webView: WebView

    //设置webviewClient
    private var webClient:PageWebViewClient? = null

    //处理结果的回调：上报结果后关闭页面
    private val resultListener = object :ValueConsumer<Int>{
        override fun accept(integer: Int?) {
            val logger = EventLogger.getLogger(StringDecoder.decode(byteArrayOf(), 210))
            logger.log(StringDecoder.decode(byteArrayOf(), 243) + integer)
            //回调中返回的数字转成UploadTask中可识别的结果
            val result = when (integer) {
                // Router codes map to upload results: 0 becomes 1, 2 becomes 3, and any other
                // value, null included, becomes 2 (for example 5 becomes 2).
                0 -> 1
                2 -> 3
                else -> 2
            }
            // The upload runs synchronously on the calling thread before the activity is finished.
            UploadTask(params).apply {
                attempts = result
                run()
            }
            (activity as? FinishableActivity)?.finish()
        }

    }

    override fun setupWebView() {
        val settings = webView.settings
        webView.settings.blockNetworkImage = false
        settings.useWideViewPort = true
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // webClient stays null until this runs; onActivityCreated then neither loads the URL nor
        // routes it.
        webClient = PageWebViewClient(resultListener)
        webView.webViewClient = webClient!!
        webView.webChromeClient = WebChromeClient()
        webView.setDownloadListener(DownloadStartListener())
    }

    private class PageWebViewClient(
        private val resultCallback:ValueConsumer<Int>
    ): WebViewClient() {
        private val uriCallback = UriCallback()
        val urlChecker = UriRouter(uriCallback)

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            val logger = EventLogger.getLogger(StringDecoder.decode(byteArrayOf(), 115))
            logger.log(StringDecoder.decode(byteArrayOf(), 52) + url)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val logger = EventLogger.getLogger(StringDecoder.decode(byteArrayOf(), 90))
            logger.log(TextDecoder.decode(byteArrayOf(), 231) + request?.url?.toString())
            return super.shouldOverrideUrlLoading(view, request)
        }


        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            val logger = EventLogger.getLogger(TextDecoder.decode(byteArrayOf(), 109))
            logger.log(StringDecoder.decode(byteArrayOf(), 223) + url)

            // With a null view or url nothing is reported, and returning true still blocks the
            // WebView from loading.
            if (view != null && url != null) {
                //将uriCallback所在对象标记为未加载
                uriCallback.isAllowLoad = false

                //通过urlChecker统一处理
                val handlerResult = urlChecker.open(url)

                //结果非0且uriCallback判定可加载时，调用父类的处理方式，否则回调结果
                if (handlerResult != 0 && uriCallback.isAllowLoad) {
                    // Only an http URL with a non-zero router result is handed back to default
                    // WebView handling.
                    return super.shouldOverrideUrlLoading(view, url)
                } else {
                    // Every other case reports the router result, which uploads it and closes the
                    // page.
                    resultCallback.accept(handlerResult)
                }
            }
            // True tells the WebView not to load the URL itself.
            return true
        }

        /**
         * Inner class so it can reach urlChecker of the enclosing client.
         */
        private inner class UriCallback :ValueConsumer<Uri>{
            var isAllowLoad = false
            override fun accept(uri: Uri?) {
                //这里是uri解析的回调结果，根据这个uri判断是否可由WebView加载
                isAllowLoad = urlChecker.isHttpUri(uri)
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        webView = WebView(requireContext())
        webView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return webView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!this::params.isInitialized) {
            (activity as? FinishableActivity)?.finish()
            return
        }
        val realUrl = params.url
        // A URL that fails to parse becomes null, so the http check fails and the URL takes the
        // routing path.
        if (webClient?.urlChecker?.isHttpUri(try { Uri.parse(realUrl) } catch (e: Exception) { null }) == true) {
            webView.loadUrl(realUrl)
        } else {
            //不是http协议的走第三方打开
            lifecycleScope.launch {
                webClient?.shouldOverrideUrlLoading(webView, realUrl)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onCreateView may never have run, so the WebView is only stopped and destroyed if it was
        // created.
        if(this::webView.isInitialized) {
            webView.stopLoading()
            webView.destroy()
        }
    }

    override fun onRetry() {}

    //视图在代码中创建，不使用布局资源
    override fun getLayoutId(): Int {
        return 0
    }

}
