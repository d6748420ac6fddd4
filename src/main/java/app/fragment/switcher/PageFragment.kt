/*
 * Hosts one page: the page index and name come from the fragment arguments, the loading view is
 * shown when data loads, and the route table's pendingSource is observed by a FragmentSwitcher
 * built around this fragment. The current child fragment is tracked in curFragment and removed
 * whenever the view is destroyed.
 */
package app.fragment.switcher

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.popup.PopupConfig.ByteStringCodec.StringDecoder.ByteStringDecoder
import app.router.fragment.RouteTable
import app.screen.AdPriorityQueue
import app.ui.binding.base.BindingFragment
import net.gandroidkuj.ujbctseasy.R
import support.strings.StringDecoder

class PageFragment : BindingFragment<AdPriorityQueue, PageViewModel>() {

    companion object {
        init {
            // Decoded once at class load; the results are not kept.
            ByteStringDecoder.decode(byteArrayOf(), 194)
            ByteStringDecoder.decode(byteArrayOf(), 84)
            StringDecoder.decode(byteArrayOf(), 239)
        }
    }

    var pageIndex = 0
    var curFragment: Fragment? = null
    var pageName = ""

    override val layoutId get() = R.layout.bir

    override fun createViewModel(): PageViewModel {
        // Scoping the provider to the activity gives every PageFragment in that activity one
        // shared PageViewModel.
        return ViewModelProvider(requireActivity())[PageViewModel::class.java]
    }

    override fun initViews() {
        // A null arguments bundle or a missing key leaves the index at 0 and the name empty.
        pageIndex = arguments?.getInt(ByteStringDecoder.decode(byteArrayOf(), 121), 0) ?: 0
        pageName = arguments?.getString(ByteStringDecoder.decode(byteArrayOf(), 164), "") ?: ""
    }

    override fun loadData() {
        // Nothing in this class hides the loading view again.
        binding.loadingView.visibility = View.VISIBLE
    }

    fun removeChildFragment() {
        // With no tracked child this returns at once, so repeated calls do nothing.
        val fragment = curFragment ?: return
        childFragmentManager.beginTransaction().remove(fragment).commit()
        curFragment = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the child with each view teardown means a recreated view starts with no tracked
        // fragment.
        removeChildFragment()
    }

    override fun refreshUi() {
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed;
        // each call registers a new FragmentSwitcher.
        RouteTable.getInstance().pendingSource.observe(viewLifecycleOwner, FragmentSwitcher(this))
    }
}
