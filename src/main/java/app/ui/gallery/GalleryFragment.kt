package app.ui.gallery

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.base.adapter.MultiItemAdapter
import app.core.di.AppComponentHolder
import app.core.common.base.util.network.NetworkUtils
import app.cache.mapping.EventDispatcher
import app.camera.face.lib.guide.GridSpacingItemDecoration
import app.camera.face.result.FaceParams
import app.camera.media.LogHelper
import app.feed.ad.adapter.AdSize
import app.feed.ad.adapter.CardItemAdapter
import app.feed.ad.adapter.WrapItemDelegate
import com.bumptech.glide.Glide
import app.ui.base2.BaseViewModel
import app.ui.base2.BindingFragment
import app.ui.binding2.RecyclerBinding
import app.util.ByteArrayTextReaderC
import app.util.StringDecoder
import app.wallpaper.viewmodel.WallpaperTypesViewModel
import app.wallpaper.viewmodel.WallpaperViewModel
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Shows a two-column staggered grid whose rows MultiItemAdapter renders by item class. A click on
 * a card opens a routed page that receives the clicked position together with the whole current
 * list from fragmentViewModel.types.
 */
class GalleryFragment : BindingFragment<RecyclerBinding>() {

    /**
     * Created with the fragment rather than with its view, so initViews attaches the same adapter
     * to each RecyclerView it is given.
     */
    val adapter = MultiItemAdapter()
    /**
     * Scoped to this fragment, so each page instance keeps its own list. Lazy creation happens on
     * first access, from getViewModel or from initViews.
     */
    val fragmentViewModel: WallpaperTypesViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(WallpaperTypesViewModel::class.java)
    }
    /**
     * Scoped to the host activity, so every fragment in that activity shares this instance and its
     * selectedWallpaper.
     */
    private val activityViewModel: WallpaperViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(WallpaperViewModel::class.java)
    }
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerBinding {
        return RecyclerBinding.inflate(inflater,container,false)
    }

    override fun getViewModel(): BaseViewModel {
        return fragmentViewModel
    }

    override fun initViews() {
        // The string argument is required: the !! throws if arguments are missing or hold nothing
        // under that key, so the fragment has to be built through newInstance with the key read
        // here.
        arguments?.getString(ByteArrayTextReaderC.read(byteArrayOf(), 199))!!.let {
            LogHelper.getLogger().log(StringDecoder.decode(byteArrayOf(), 132) + it)
            // Both observers use the fragment itself as lifecycle owner.
            activityViewModel.selectedWallpaper.observe(this,WallpaperLoadObserver2(this,it))
            fragmentViewModel.types.observe(this,ListObserver<Any>(this))
            val itemAd = CardItemAdapter(object : CardItemAdapter.OnItemClickListener {
                override fun onItemClick(view: View, position: Int, url: String) {
                    // Returns early when the fragment is not attached, because requireContext
                    // below would throw then.
                    if(!isAdded) return
                    if(isAdded && !NetworkUtils.isNetworkAvailable(requireContext())){
                        val text = StringDecoder.decode(byteArrayOf(), 226)
                        // The toast uses the application from AppComponentHolder rather than the
                        // fragment's context.
                        Toast.makeText(AppComponentHolder.baseAppComponent.application, text, Toast.LENGTH_SHORT).show()
                        return
                    }

                    LogHelper.getLogger().log(ByteArrayTextReaderC.read(byteArrayOf(), 109) + url)
                    EventDispatcher.log(ByteArrayTextReaderC.read(byteArrayOf(), 140))
                    EventDispatcher.dispatchEvent(StringDecoder.decode(byteArrayOf(), 168), mapOf(
                        StringDecoder.decode(byteArrayOf(), 191) to (url ?: "")
                    ))
                    // The target page gets the clicked adapter position along with the full list,
                    // so it can index into that list. The list's current value is handed over as
                    // an ArrayList of Parcelable items.
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 129)).withInt(ByteArrayTextReaderC.read(byteArrayOf(), 111), position)
                        .withParcelableArrayList(StringDecoder.decode(byteArrayOf(), 172), fragmentViewModel.types.value as ArrayList<Parcelable>
                        ).navigation();
                }
            })
            // The adapter picks a delegate by item class: FaceParams items go to the
            // click-handling card adapter, and AdSize items go to WrapItemDelegate.
            adapter.register(FaceParams::class, itemAd)
            adapter.register(AdSize::class, WrapItemDelegate(this, StringDecoder.decode(byteArrayOf(), 156)))
            val recyclerView = (requireBinding() as RecyclerBinding).recyclerView
            recyclerView.adapter = adapter
            // Adds the spacing decoration only when none is present, so running this again on the
            // same RecyclerView does not stack extra gaps.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(GridSpacingItemDecoration(10))
            }

            recyclerView.layoutManager = StaggeredGridLayoutManager(2, androidx.recyclerview.widget.StaggeredGridLayoutManager.VERTICAL)
            // With no item animator, changes to the list redraw without animation.
            recyclerView.itemAnimator = null

            (requireBinding() as RecyclerBinding).recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Glide requests tied to this fragment are paused while the list is dragged or
                    // settling and resumed once it is idle. Images therefore load only when
                    // scrolling stops.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        Glide.with(this@GalleryFragment).resumeRequests()
                        LogHelper.getLogger().log(StringDecoder.decode(byteArrayOf(), 111))
                    } else {
                        Glide.with(this@GalleryFragment).pauseRequests()
                        LogHelper.getLogger().log(StringDecoder.decode(byteArrayOf(), 195))
                    }
                }
            })
        }
    }

    companion object {
        init {
            // The decoded value is not used.
            StringDecoder.decode(byteArrayOf(), 26)
        }

        /** A list page of the wallpapers of [type], handed under [key] (the key that [initViews] reads). */
        @JvmStatic
        fun newInstance(key: String, type: String): GalleryFragment =
            GalleryFragment().apply { arguments = android.os.Bundle().apply { putString(key, type) } }
    }

    /**
     * Empty override of the BindingFragment hook; this fragment releases nothing here.
     */
    override fun onViewDestroyed() {

    }

    /**
     * Only delegates to the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
