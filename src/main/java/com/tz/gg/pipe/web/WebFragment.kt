/*
 * Shows a web page inside a routed fragment. When the activity is created, it reads page
 * parameters from the shared StateHolder and asks ARouter for an interrupt server. It then wires
 * the WebView to an activity-scoped BrowserViewModel before loading the URL. Back presses first
 * walk the WebView's history. Once that history is used up, the callback turns itself off and asks
 * the host activity to finish page setup. The WebView is stopped and destroyed when the view goes
 * away.
 */
package com.tz.gg.pipe.web

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import codec.strings.StringDecoder
import app.frame.ui.base.fragment.binding.FrameViewHolder as BaseFragment
import core.framework.ui.base.page.host.PageHostActivity
import core.ui.base.kit.page.state.StateHolder
import app.base.log.EventLogger
import app.web.bridge.BrowserViewModel
import app.web.bridge.WebNavigator
import app.web.bridge.WebScrollListener
import app.web.bridge.RouteLauncher.RouteRequest as WebPageParams
import com.feature.sense.web.databinding.WebFragmentBinding
import com.shared.text.codec.util.TextDecoder

@Route(path = "/pipe/sense/web")
class WebFragment : BaseFragment<WebFragmentBinding>() {

    /**
     * Set only when the router returns a WebViewInterruptServer; if it stays null, no interruptor
     * is fetched and the view model is configured with null.
     */
    var interruptServer: WebViewInterruptServer? = null

    private var forceReload: Boolean = false
    var url: String = ""
    private var title: String = ""
    /**
     * Replaced by the route parameters' name, and by a decoded fallback when that name is null or
     * empty.
     */
    private var pageId: String? = StringDecoder.decode(byteArrayOf(), 210)

    /**
     * Enabled from the start, so every back press reaches goBack until goBack disables it.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            goBack()
        }
    }

    private fun goBack() {
        val webView = binding.webView
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            // Nothing left to go back to: stop intercepting and let the host page exit
            backPressedCallback.isEnabled = false
            EventLogger.log(StringDecoder.decode(byteArrayOf(), 195))
            // If the host is not a PageHostActivity, the cast gives null and no coroutine is
            // launched.
            val activity = activity as? PageHostActivity
            activity?.lifecycleScope?.launch { activity.finishPageSetup() }
        }
    }

    /**
     * Scoped to the activity, so fragments in the same activity share one instance; lazy so
     * requireActivity is only called after attachment.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(BrowserViewModel::class.java)
    }

    var busy: AtomicBoolean = AtomicBoolean(false)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebFragmentBinding {
        return WebFragmentBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // Passing this fragment as owner removes the callback automatically when the fragment's
        // lifecycle is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val store = StateHolder.instance
        (store.get<Any>(StringDecoder.decode(byteArrayOf(), 4)) as WebPageParams?)?.let {
            var interruptor: WebNavigator? = null
            url = it.url
            title = it.title
            pageId = it.name
            forceReload = it.enabled

            ARouter.getInstance().build(TextDecoder.decode(byteArrayOf(), 224)).navigation().let { server ->
                if (server is WebViewInterruptServer) {
                    interruptServer = server
                }
            }

            binding.setViewModel(viewModel)
            (pageId?.isEmpty() ?: true).let { noId ->
                if (noId) {
                    pageId = TextDecoder.decode(byteArrayOf(), 255)
                }
            }
            // Runs after the fallback above, so the lookup never uses a null or empty page id.
            interruptor = interruptServer?.getInterruptor(pageId!!)
            // The view model configures the WebView before any URL is loaded, so its settings and
            // interruptor apply to the first load.
            viewModel.configureWebView(binding.webView, title, interruptor, forceReload)
            if (interruptor != null) {
                interruptor.handleUrlLoading(requireActivity(), requireActivity(), binding.webView)
            }
            // The URL is kept as pending so the back button can reload it later through
            // loadPendingUrl.
            viewModel.loadUrlLater(url)
            binding.backButton.setOnClickListener {
                viewModel.loadPendingUrl(binding.webView)
            }
            binding.webView.loadUrl(url)
            // View.setOnScrollChangeListener only exists from API 23, so older devices get no
            // scroll listener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.webView.setOnScrollChangeListener(WebScrollListener(this))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            binding.webView.let {
                it.stopLoading()
                it.destroy()
            }
        } catch (e: Exception) {
            // Failures while tearing down the WebView are ignored
        }
    }

    override fun initData() {

    }

    companion object {
        private const val INITIAL_STATE = 0
    }

}
