/*
 * Shows one category's templates as a two-column staggered grid and opens a detail screen when one
 * is tapped. setupContent reads the category argument, then registers two observers: one on an
 * activity-scoped view model and one on a fragment-scoped list view model. It then binds a
 * BackgroundAdapter over the items list. Glide image requests are paused while the grid scrolls,
 * and a tap passes the tapped position and the whole result list to the routed screen.
 */
package app.background.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.binding2.RecyclerBinding as FragmentListBinding
import app.cache.mapping.EventDispatcher
import com.app.camera.face.adapter.BackgroundAdapter
import app.camera.face.lib.guide.GridSpacingItemDecoration
import app.camera.face.result.FaceRecord
import app.camera.media.LogHelper
import app.config.PopupConfig.ByteStringCodec.StringDecoder.ByteStringDecoder
import app.ui.base2.BaseViewModel
import app.ui.base2.BindingFragment
import app.ui.storage.EventTracker
import com.app.camera.face.vm.ChangeBgMainViewModel as ChangeBgViewModel
import camera.result.vm.ResultListViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide

class ListFragment : BindingFragment<FragmentListBinding>() {
    /**
     * The adapter is built over this same list instance, so updates must change it in place rather
     * than replace it.
     */
    private val items: MutableList<FaceRecord> = mutableListOf()
    lateinit var adapter: BackgroundAdapter
    private var argument: String? = ""

    @Suppress("unused")
    companion object Companion {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 22)
        }

        /** A list page of the templates of one category, handed over under [key]. */
        fun newInstance(key: String, category: String): ListFragment =
            ListFragment().apply { arguments = Bundle().apply { putString(key, category) } }
    }

    /**
     * Scoped to this fragment, so each category page keeps its own result list.
     */
    private val previewPresenter: ResultListViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ResultListViewModel::class.java)
    }

    /**
     * Scoped to the hosting activity, so every user of that activity's ViewModelProvider gets this
     * same instance.
     */
    private val changeBgViewModel: ChangeBgViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(ChangeBgViewModel::class.java)
    }

    override fun getViewModel(): BaseViewModel? {
        return previewPresenter
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // Must run before anything that reads argument; the !! on the next line throws when the
        // bundle has no string under this key.
        argument = arguments?.getString(ByteStringDecoder.decode(byteArrayOf(), 36))
        val listKey = argument!!
        LogHelper.getLogger().log(ByteStringDecoder.decode(byteArrayOf(), 172) + listKey)

        // Both observers use the fragment as lifecycle owner, so they only receive updates while
        // it is at least started.
        changeBgViewModel.resultLiveData.observe(this, SelectionObserver<Any>(this, listKey))

        previewPresenter.resultsLiveData.observe(this, AdapterUpdateObserver<Any>(this))

        adapter = BackgroundAdapter(items)
        binding.recyclerView.apply {
            adapter = this@ListFragment.adapter
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // With no item animator, rebinding items does not trigger change animations in the
            // grid.
            itemAnimator = null
            // Guarding on the count stops spacing from stacking up if setupContent runs again on
            // the same RecyclerView.
            if (itemDecorationCount == 0) {
                addItemDecoration(GridSpacingItemDecoration(10))
            }
        }
        // Image loading is paused while the list scrolls and resumed once it settles.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(this@ListFragment).resumeRequests()
                    LogHelper.getLogger().log(ByteStringDecoder.decode(byteArrayOf(), 197))
                } else {
                    Glide.with(this@ListFragment).pauseRequests()
                    LogHelper.getLogger().log(ByteStringDecoder.decode(byteArrayOf(), 109))
                }
            }
        })
        // The click handler expects resultsLiveData to already hold an ArrayList of FaceRecord,
        // because its value is cast directly.
        adapter.setOnItemClickListener { _, _, position ->
            EventTracker.logAdLoad()
            EventDispatcher.dispatchEvent(
                ByteStringDecoder.decode(byteArrayOf(), 123),
                mapOf(ByteStringDecoder.decode(byteArrayOf(), 77) to argument!!)
            )
            ARouter.getInstance().build(ByteStringDecoder.decode(byteArrayOf(), 173))
                .withInt(ByteStringDecoder.decode(byteArrayOf(), 142), position)
                .withParcelableArrayList(
                    ByteStringDecoder.decode(byteArrayOf(), 101),
                    previewPresenter.resultsLiveData.value as ArrayList<FaceRecord>
                )
                .navigation()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewDestroyed() {

    }

    override fun onLazyLoad() {

    }

    /**
     * attachToRoot is false because the fragment hands the root view back itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentListBinding {
        return FragmentListBinding.inflate(inflater, container, false)
    }


}
