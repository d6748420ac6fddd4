/*
 * Shows search results in a web view for the route "/dazibao/search/result". In onActivityCreated,
 * ARouter first injects searchKey, BrowserViewModel sets up the web view, and the query is chosen:
 * the route argument wins over the query held in SearchViewModel. The query is queued with
 * loadUrlLater and also loaded at once. Toolbar navigation goes back through web view history, or
 * else returns to the search page of SearchActivity. The web view is stopped and destroyed when
 * the view is torn down.
 */
package com.vellafen.module.dazibao.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.frame.ui.base.fragment.binding.FrameViewHolder
import app.search.SearchActivity
import common.feature.board.app.databinding.SearchResultBinding
import app.search.ui.SearchViewModel
import common.util.strings.builder.ByteArrayTextReaderC
import common.util.text.codec.internal.StringCodec
import app.web.bridge.BrowserViewModel
import support.text.StringDecoder

@Route(path = "/dazibao/search/result")
class SearchResultFragment : FrameViewHolder<SearchResultBinding>() {

    /**
     * Scoped to the host activity, so every fragment in that activity gets the same instance.
     */
    val searchViewModel: BrowserViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(BrowserViewModel::class.java)
    }
    /**
     * Activity-scoped and shared with the search page, which is where the current query comes
     * from.
     */
    private val resultViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
    }

    /**
     * The empty default is replaced during injection, and it can become null if the argument is
     * missing.
     */
    @Autowired(name = "searchKey")
    @JvmField
    var searchKey: String? = ""

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): SearchResultBinding =
        SearchResultBinding.inflate(inflater, parent, false)

    override fun initView() {
        with(binding) {
            toolbar.setNavigationOnClickListener {
                // Without page history in the web view, leave through the host activity
                if (!searchViewModel.goBack(binding.webView)) {
                    (activity as? SearchActivity)?.showSearchPage()
                }
            }
        }
    }

    override fun initData() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This must run before searchKey is read below, or the route argument would be ignored.
        ARouter.getInstance().inject(this)
        binding.run {
            toolbar.title = StringCodec.decode(byteArrayOf(), 196)
            searchViewModel.configureWebView(webView, "", null, false)
            // Example: if the view model holds "cats" and searchKey is "dogs", then "dogs" is
            // used; if searchKey is empty, "cats" is used; if there is neither, the value is "".
            var value = resultViewModel.searchQuery.value?.toString() ?: ""
            val key = searchKey
            if (!key.isNullOrEmpty()) value = key
            searchViewModel.loadUrlLater(value)
            // This loads whatever URL was queued through loadUrlLater above.
            actionButton.setOnClickListener {
                searchViewModel.loadPendingUrl(binding.webView)
            }
            // An empty query chooses the StringDecoder branch; otherwise the query is passed to
            // appendDecoded.
            webView.loadUrl(
                if (value.isEmpty()) StringDecoder.decode(byteArrayOf(), 8)
                else ByteArrayTextReaderC.appendDecoded(byteArrayOf(), 175, StringBuilder(), value)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any exception from teardown is dropped, so onDestroyView returns normally.
        try {
            with(binding) {
                webView.stopLoading()
                webView.destroy()
            }
        } catch (e: Exception) {
        }

    }

    companion object

}
