package app.ui.tabs.listener

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.base.ApiViewModel
import app.news.databinding.DialogBinding
import app.router.fragment.RouteTable
import app.router.fragment.ScreenKey
import app.core.main.logging.base.Log2
import app.ui.binding.base.BindingFragment
import app.ui.pagedata.StringPair
import app.util.strings.helper.ByteArrayTextReaderC
import app.util.text.codec.bytes.ByteStringDecoder
import com.google.android.material.tabs.TabLayout
import net.app.news.R
import oO00OO00.oOoOoOOo.o000O.oo000o00
import support.text.StringDecoder

class NewsMultiFragment: BindingFragment() {

    val adapter by lazy {
        TabPagerAdapter(childFragmentManager)
    }

    override fun getLayoutId() = R.layout.fragment_news_multi

    override fun onDestroyView() {
        super.onDestroyView()
        (viewModel as NewsMultiViewModel).lifecycleCallbacks?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        (viewModel as NewsMultiViewModel).lifecycleCallbacks?.onResume()
    }

    override fun initViews() {
        val key = arguments?.getString(StringDecoder.decode(byteArrayOf(), 35), "") ?: ""
        val type = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 58)) ?: 0
        val vm = viewModel as NewsMultiViewModel
        val builder = StringBuilder()
        ByteArrayTextReaderC.appendDecoded(byteArrayOf(), 199, builder, key)
        ScreenKey.Log2(
            ByteStringDecoder.decode(byteArrayOf(), 163),
            builder.append(ByteStringDecoder.decode(byteArrayOf(), 94)).append(type).toString()
        )
        vm.type = type
        vm.key = key
        vm.lifecycleCallbacks = RouteTable.instance[key]
        (viewModel as NewsMultiViewModel).lifecycleCallbacks?.onCreate()
        loadTabs()
    }

    override fun loadData() {
        binding<DialogBinding> {
            tabLayout.addOnTabSelectedListener(PageTabListener(viewPager))
            tabLayout.setupWithViewPager(viewPager)
            errorLayout.errorView.setOnClickListener(ReloadClickListener(this@NewsMultiFragment))
        }
    }

    override fun refreshUi() {
        (viewModel as NewsMultiViewModel).tabsData.observe(viewLifecycleOwner, TabsObserver(this))
    }

    internal fun loadTabs() {
        ScreenKey.Log2(StringDecoder.decode(byteArrayOf(), 67), StringDecoder.decode(byteArrayOf(), 227) + this)
        binding<DialogBinding> {
            loadingView.visibility = View.VISIBLE
            errorLayout.errorView.visibility = View.GONE
        }
        (viewModel as NewsMultiViewModel).loadTab()
    }

    override fun createViewModel(): ApiViewModel = ViewModelProvider(
        requireActivity(),
        ViewModelFactory()
    ).get(NewsMultiViewModel::class.java)

    companion object {
        init {
            // Decodes strings at class load; the results are not used.
            StringDecoder.decode(byteArrayOf(), 170)
            ByteStringDecoder.decode(byteArrayOf(), 124)
            StringDecoder.decode(byteArrayOf(), 37)
        }
    }

    class PageTabListener(val viewPager: ViewPager) : TabLayout.o0oOooOO {
        override fun oOOOo0Oo(tab: TabLayout.Tab?) {
            if (tab == null) {
                return
            }
            viewPager.currentItem = tab.position
        }

        override fun o000O(tab: TabLayout.Tab?) {}

        override fun ooO0o0Oo(tab: TabLayout.Tab?) {}
    }

    class TabPagerAdapter(fm: FragmentManager) : oo000o00(fm, 1) {
        var tabs: List<StringPair>? = null

        override fun o0oOoO0(): Int = tabs?.size ?: 0
    }
}
