/*
 * Shows a tab strip over a ViewPager whose pages come from a tab list that NewsMultiViewModel
 * loads. initViews reads the key and type arguments and copies them into the view model. It then
 * looks up a LifecycleHandler for the key and starts the tab load. The fragment forwards create,
 * resume and destroy to that handler, but only when the lookup found one. loadData links the
 * TabLayout to the pager and the error view to a reload listener, and refreshUi hands each
 * tabsData update to TabsObserver.
 */
package app.ui.tabs.listener

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.news.databinding.DialogBinding
import app.prirotor.listeners.AdConfigHolder
import app.router.fragment.RouteTable
import app.router.fragment.ScreenKey
import app.core.main.logging.base.Log2
import app.ui.binding.base.BindingFragment
import app.ui.pagedata.StringPair
import app.util.strings.helper.ByteArrayTextReaderC
import app.util.text.codec.bytes.ByteStringDecoder
import com.google.android.material.tabs.TabLayout
import net.app.news.R
import support.text.StringDecoder

class NewsMultiFragment: BindingFragment<DialogBinding, NewsMultiViewModel>() {

    /**
     * Built on first access from childFragmentManager, so the pages are nested under this fragment
     * and it must be attached before the adapter is read.
     */
    val adapter by lazy {
        TabPagerAdapter(childFragmentManager)
    }

    override val layoutId get() = R.layout.fragment_news_multi

    override fun onDestroyView() {
        super.onDestroyView()
        (viewModel as NewsMultiViewModel).lifecycleCallbacks?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        (viewModel as NewsMultiViewModel).lifecycleCallbacks?.onResume()
    }

    override fun initViews() {
        // A missing argument bundle or key gives an empty key.
        val key = arguments?.getString(StringDecoder.decode(byteArrayOf(), 35), "") ?: ""
        // A missing bundle or entry gives type 0, the only type for which the view model may serve
        // cached tabs.
        val type = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 58)) ?: 0
        val vm = viewModel as NewsMultiViewModel
        val builder = StringBuilder()
        ByteArrayTextReaderC.appendDecoded(byteArrayOf(), 199, builder, key)
        ScreenKey.i(
            ByteStringDecoder.decode(byteArrayOf(), 163),
            builder.append(ByteStringDecoder.decode(byteArrayOf(), 94)).append(type).toString()
        )
        vm.type = type
        vm.key = key
        // findRoute may return null, which is why every call on lifecycleCallbacks in this class
        // is null-safe.
        vm.lifecycleCallbacks = RouteTable.getInstance().findRoute(key)
        (viewModel as NewsMultiViewModel).lifecycleCallbacks?.onCreate()
        // Runs after type and key are set, because loadTab reads type when its coroutine starts.
        loadTabs()
    }

    override fun loadData() {
        binding.apply {
            // Selecting a tab moves the pager to that tab's position.
            tabLayout.addOnTabSelectedListener(PageTabListener(viewPager))
            tabLayout.setupWithViewPager(viewPager)
            errorLayout.errorView.setOnClickListener(ReloadClickListener(this@NewsMultiFragment))
        }
    }

    override fun refreshUi() {
        (viewModel as NewsMultiViewModel).tabsData.observe(viewLifecycleOwner, TabsObserver(this))
    }

    /**
     * Shows the loading view and hides the error view before the request. The result arrives later
     * through tabsData, not as a return value.
     */
    fun loadTabs() {
        ScreenKey.i(StringDecoder.decode(byteArrayOf(), 67), StringDecoder.decode(byteArrayOf(), 227) + this)
        binding.apply {
            loadingView.visibility = View.VISIBLE
            errorLayout.errorView.visibility = View.GONE
        }
        (viewModel as NewsMultiViewModel).loadTab()
    }

    /**
     * ViewModelProvider returns the instance already stored for this fragment if one exists, so
     * ViewModelFactory runs only when none does.
     */
    override fun createViewModel(): NewsMultiViewModel = ViewModelProvider(
        this,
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

    /**
     * A null tab is ignored. Unselect and reselect do nothing, so only a new selection moves the
     * pager.
     */
    class PageTabListener(val viewPager: ViewPager) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab == null) {
                return
            }
            viewPager.currentItem = tab.position
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    /**
     * Behavior 1 is FragmentPagerAdapter's resume-only-current-fragment mode. getCount is 0 while
     * tabs is null, so the pager shows no pages until tabs are assigned.
     */
    class TabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, 1) {
        var tabs: List<StringPair>? = null

        override fun getCount(): Int = tabs?.size ?: 0

        // the tab's channel list page, with its title and channel under the keys that the page reads
        override fun getItem(position: Int): Fragment = AdConfigHolder.createFragment(Bundle().apply {
            // The pair's first value goes under one key and its second under the other.
            putString(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 237), tabs!![position].first)
            putString(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 108), tabs!![position].second)
        })
    }
}
