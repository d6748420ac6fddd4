/*
 * Shows a two-column staggered list of results for the page and opens a detail route when an item
 * is clicked. The fragment-scoped ResultListViewModel feeds the list through ListObserver, while
 * the activity-scoped view model's resultLiveData goes to ForwardingObserver together with the
 * fromResult argument. setupContent wires both observers, registers AdItemAdapter for FaceRecord
 * items and then configures the RecyclerView. An item click checks attachment and network,
 * dispatches an event, then navigates with the image id, the clicked position and the current
 * result list.
 */
package app.ui.pagelist

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.storage.EventTracker
import app.ui.base2.BaseViewModel
import app.ui.base2.BindingFragment
import app.feed.ad.adapter.AdItemAdapter
import app.camera.face.lib.guide.GridSpacingItemDecoration as SpacingItemDecoration
import app.cache.mapping.EventDispatcher
import app.camera.media.LogHelper
import app.camera.face.result.FaceRecord
import app.feature.util.SafeLogUtil
import com.app.camera.face.vm.ChangeBgMainViewModel as ChangeBgViewModel
import camera.result.vm.ResultListViewModel
import app.lib.common.list.TypedListAdapter
import core.base.app.common.runtime.application.baseAppComponent
import app.core.common.base.util.network.NetworkUtils as NetUtils
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.ui.binding2.RecyclerBinding as FragmentPageListBinding

/**
 * 页面列表Fragment。
 */
class PageListFragment : BindingFragment<ViewDataBinding>() {

    /**
     * Public so other code can reach it; FaceRecord items are bound by the AdItemAdapter
     * registered in setupContent.
     */
    val adapter = TypedListAdapter() // 适配器

    // 页面作用域的 ViewModel
    private val fragmentViewModel: ResultListViewModel by lazy {
        // Scoped to this fragment, so each fragment instance gets its own model;
        // NewInstanceFactory needs a no-argument constructor.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ResultListViewModel::class.java)
    }
    fun resultListViewModel(): ResultListViewModel {
        return fragmentViewModel
    }
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return FragmentPageListBinding.inflate(inflater, container, false)
    }

    // Activity 作用域的 ViewModel
    private val activityViewModel: ChangeBgViewModel by lazy {
        // Scoped to the host activity, so every fragment of that activity asking for this class
        // shares one instance.
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(ChangeBgViewModel::class.java)
    }

    /**
     * Hands the base class the fragment-scoped model rather than the activity one.
     */
    override fun getViewModel(): BaseViewModel = resultListViewModel()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewDestroyed() {}

    override fun setupContent(savedInstanceState: Bundle?) {
        val fromResult = arguments?.getString(oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(),(134)))
        // Bundle.getInt yields 0 for a missing key; null only when there are no arguments at all.
        val originalImageId = arguments?.getInt(oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(),(200)))
        // Fails with NullPointerException before any observer is registered if the string argument
        // is absent.
        fromResult!!
        LogHelper.logger.log(oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(),(224)) + fromResult)

        activityViewModel.resultLiveData.observe(this, ForwardingObserver(this, fromResult))

        resultListViewModel().resultsLiveData.observe(this, ListObserver(this))

        adapter.register(FaceRecord::class, AdItemAdapter(object:AdItemAdapter.OnAdClickListener{
            override fun onItemClick(view: View, position: Int, adId: String) {
                LogHelper.logger.log(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(),(105))+position.toString())
                LogHelper.logger.log(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(),(70))+adId)
                // requireContext below throws when the fragment is detached, so the click is
                // dropped first.
                if (!isAdded) return
                if (isAdded) {
                    // 无网络时提示并中止跳转
                    if(!NetUtils.isNetworkAvailable(requireContext())){
                        // Uses the application context, so showing the toast does not depend on
                        // the fragment's context.
                        val runnable = Toast.makeText(baseAppComponent.context(), oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(),(155)), Toast.LENGTH_SHORT)
                        runnable.show()
                        return
                    }
                }
                SafeLogUtil.ensureInitialized()
                EventDispatcher.dispatchEvent(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(),(255)), mapOf(
                    oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(),(190)) to (adId?:"")))
                // originalImageId!! throws if the fragment had no arguments; the list value must
                // be an ArrayList of Parcelable items or the cast fails.
                Router.getInstance().build(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(),(149)))
                    .withInt(oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(),(181)), originalImageId!!)
                    .withInt(oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(),(198)), position)
                    .withParcelableArrayList(oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(),(170)), resultListViewModel().resultsLiveData.value as ArrayList<Parcelable>)
                    .navigation()
            }
        }))

        // 配置 RecyclerView
        val rv = (requireBinding() as FragmentPageListBinding).recyclerView
        rv.adapter = adapter
        // Two vertical columns; items of differing heights fill whichever column is shorter.
        rv.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // A null animator turns off the default add, remove and change animations.
        rv.itemAnimator = null
        // 仅首次绑定 RecyclerView 时补一次 item 装饰
        if (rv.itemDecorationCount == 0) {
            // A second setupContent on the same view would otherwise stack another decoration and
            // apply the 10 spacing twice.
            rv.addItemDecoration(SpacingItemDecoration(10))
        }
    }

    companion object {
        init {
            // Runs once when the class is initialized, before any instance is created.
            oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(),(119))
            oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(),(190))
        }
    }
}
