/*
 * Fragment reachable through an ARouter path that shows background categories as tabs over a
 * ViewPager2. It shares an activity-scoped view model, inflates a data-binding layout and checks
 * the network before asking the view model to load data. Category results arrive through a
 * LiveData observer tied to the view lifecycle. The network check runs again on every resume.
 * setupViewPagerAndTabs wires the adapter, the tab mediator and the tab listener, in that order.
 */
package com.mc.cpyr.molule_change_background.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route

import net.gandroidkuj.ujbctseasy.R

import oO00OO00.text.StringDecoder

import core.base.app.common.runtime.application.baseAppComponent
import app.core.common.base.util.network.NetworkUtils
import app.ui.binding2.PagerBinding as BaseDialogFragment
import app.background.ui.BgPagerAdapter
import app.background.ui.CategoryObserver
import app.background.ui.ListFragment
import app.background.ui.TabConfigurator
import app.background.ui.TabSelectionListener
import app.background.ui.ViewClickAction
import app.ui.base2.BaseViewModel
import app.ui.base2.BindingFragment
import com.app.camera.face.vm.ChangeBgMainViewModel as ChangeBgViewModel
import app.strings.codec.bytes.reader.ByteArrayTextReaderC
import app.account.session.setOnClickDebounced
import com.google.android.material.tabs.TabLayoutMediator as TabPagerMediator

@Route(path = "/change/background/bg")
class BgMainFragment : BindingFragment<BaseDialogFragment>() {
    /**
     * Scoped to the activity through NewInstanceFactory, so every requester in that activity gets
     * the same instance and it outlives this fragment's view. The factory requires a no-argument
     * constructor.
     */
    private val viewModel: ChangeBgViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(ChangeBgViewModel::class.java)
    }
    /**
     * Both lists start empty and nothing in this class fills them. They are public, so helpers
     * that receive this fragment can reach them.
     */
    val tabFragments by lazy { mutableListOf<ListFragment>() }
    val tabTitles by lazy { mutableListOf<String>() }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BaseDialogFragment {
        // attachToParent is false because the container adds the returned root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.nxo, container, false)
    }

    /**
     * The title is set only if an activity is attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //  设置Activity标题
        activity?.title = ByteArrayTextReaderC.ByteStringDecoder(byteArrayOf(), 206)
    }


    companion object {
        const val INITIAL_TAB = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding-dependent steps below come after this call, which produces the view returned
        // at the end.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Data loads only when the network check passes. When offline nothing is loaded, and
        // onResume repeats only the check, never loadData.
        if (updateNoNetworkView()) {
            viewModel.loadData()
        }
        
        // Click listener for the button in the included layout
        val binding = requireBinding() as BaseDialogFragment
        binding.buttonBinding.confirmButton.setOnClickDebounced(ViewClickAction(this))
        // Using viewLifecycleOwner removes the observer when the view is destroyed, which prevents
        // updates to a dead binding.
        viewModel.typesLiveData.observe(viewLifecycleOwner, CategoryObserver<Any>(this))

        return view
    }
    
    /**
     * Returns true when online. Online hides tabContainer with GONE. Offline shows it and posts a
     * short toast through baseAppComponent's context rather than the fragment's.
     */
    fun updateNoNetworkView(): Boolean {
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            (requireBinding() as BaseDialogFragment).tabContainer.setVisibility(View.GONE)
            return true
        } else {
            (requireBinding() as BaseDialogFragment).tabContainer.setVisibility(View.VISIBLE)
            Toast.makeText(
                baseAppComponent.context(),
                StringDecoder.decode(byteArrayOf(), 164),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
    }

    override fun onResume() {
        super.onResume()
        // The result is ignored here, so the offline toast appears on each resume without network,
        // but data is never reloaded.
        updateNoNetworkView()
    }

    override fun setupViewPagerAndTabs() {
        val adapter = BgPagerAdapter(this, requireActivity())
        val binding = requireBinding() as BaseDialogFragment
        val viewPager: ViewPager2 = binding.viewPager
        // Keeps two pages on each side of the current one alive, so nearby tab fragments are not
        // rebuilt on every switch.
        viewPager.offscreenPageLimit = 2
        // With saving off, the pager restores no state after recreation and starts again from the
        // adapter.
        viewPager.isSaveEnabled = false
        viewPager.adapter = adapter

        val tabLayout = binding.tabLayout
        // attach must come after the adapter is set, or TabLayoutMediator throws an
        // IllegalStateException. The true flags keep tabs in sync with adapter changes and
        // smooth-scroll on tab clicks.
        TabPagerMediator(
            tabLayout,
            viewPager,
            true,
            true,
            TabConfigurator(this)
        ).attach()

        // Added after the mediator, so it runs alongside the mediator's own tab listener.
        tabLayout.addOnTabSelectedListener(TabSelectionListener())
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewDestroyed() {
    }
}
