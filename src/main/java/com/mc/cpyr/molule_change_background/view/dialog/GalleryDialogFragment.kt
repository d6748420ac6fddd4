/*
 * Shows a dialog that lists images in a three-column grid, which the user can switch between theme
 * packs from a drop-down popup. onActivityCreated reads the arguments and asks for permissions;
 * when they are granted it calls viewModel.loadImages. Every value pushed to viewModel.images
 * replaces the adapter's list. Choosing a pack in onItemClick writes that pack's items into the
 * same LiveData, so the grid redraws through that observer. The header arrow turns to -180 degrees
 * when the popup opens and back to 0 in onDismiss.
 */
package com.mc.cpyr.molule_change_background.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.cache.mapping.EventDispatcher
import app.base.ui.dialog.fragment.AdFragment
import app.ad.interstitial.AdHelper
import app.background.holder.PhotoMultiAdapter
import app.module.common.background.adapter.SpaceItemDecoration
import app.background.holder.ThumbnailAdapter
import app.module.common.background.databinding.DialogFragmentGalleryBinding
import app.background.model.ThemeItem
import app.background.model.ThemePack
import app.gallery.dialog.ad.GalleryItemClick as GalleryItemClickListener
import app.gallery.dialog.ad.GallerySpanSizeLookup
import app.gallery.dialog.ad.GalleryDataObserver as ImageObserver
import app.popup.ListPopup
import app.bg.coroutines.ImageCache
import app.bg.coroutines.ImageGalleryViewModel
import app.bg.coroutines.loadImages
import app.camera.media.LogHelper
import app.camera.media.PermissionRequester
import app.util.text.codec.impl.TextDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import app.ui.flyanim.DimensionUtils
import net.gandroidkuj.ujbctseasy.R
import support.strings.StringDecoder

/**
 * Registers this fragment with ARouter under this path, so it can be opened by route as well as
 * through newInstance.
 */
@Route(path = "/change/background/gallery")
class GalleryDialogFragment : AdFragment(), ListPopup.DismissListener,
    ThumbnailAdapter.OnItemClickListener {
    companion object {
        init {
            // Resolved once when the class loads; the value is not kept
            StringDecoder.decode(byteArrayOf(), 14)
        }

        /**
         * Only the return tag is put into the arguments; position, categoryId, pageId and
         * pageTitle are read later in onActivityCreated, where missing ints fall back to 0.
         */
        fun newInstance(returnTag: String): GalleryDialogFragment {
            val fragment = GalleryDialogFragment()
            val bundle = Bundle().apply {
                putString(/* key = */ StringDecoder.decode(byteArrayOf(), 191),/* value = */ returnTag)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: DialogFragmentGalleryBinding
    /**
     * Scoped to this fragment, while activityViewModel is scoped to the host activity, so its
     * state is shared with other fragments there; both are created on first access.
     */
    val viewModel by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[ImageGalleryViewModel::class.java] }
    val activityViewModel by lazy { ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[ImageCache::class.java] }
    var categoryId = 0
    var position = 0
    /**
     * Lateinit and set only when arguments exist; with null arguments, reading pageId or pageTitle
     * throws UninitializedPropertyAccessException.
     */
    lateinit var pageId: String
    lateinit var pageTitle: String
    /**
     * Null or empty makes the back button pop the back stack; any other value makes it dismiss the
     * dialog.
     */
    var returnTag: String? = ""

    var popupWindow: ListPopup? = null
    var items = mutableListOf<ThemeItem>()
    var adapter: PhotoMultiAdapter? = null
    private var itemDecoration: SpaceItemDecoration? = null

    override fun getWindowAnimRes(): Int {
        return -1
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 29))
        // The lateinit binding is assigned here, so createBinding must run before
        // onActivityCreated and onDismiss touch it.
        binding = DialogFragmentGalleryBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onViewInflated() { }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 广告
        AdHelper.loadAd(TextDecoder.decode(byteArrayOf(), 84), binding.FlAd, this) {}

        binding.IvBack.setOnClickListener {
            EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 235))
            // For example, a tag of "" pops the back stack, while "x" calls dismiss().
            if (returnTag.isNullOrEmpty()) {
                fragmentManager?.popBackStack()
            } else {
                dismiss()
            }
        }

        // 点击展开Popup
        binding.LlHeader.setOnClickListener {
            // Adds another observer on groups each time the header is tapped.
            viewModel.groups.observe(viewLifecycleOwner, ImageObserver(this@GalleryDialogFragment))
            popupWindow?.let { popup ->
                popup.showAsDropDown(binding.LlGalleryTitle, 0, 0)
                // Dims the whole activity window to 70% opacity while the popup is shown.
                requireActivity().window.attributes = requireActivity().window.attributes.apply { alpha = 0.7f }
                ViewCompat.animate(binding.IvArrow)
                    .setDuration(300)
                    .rotation(-180f)
                    .start()
            }
        }

        // 接收参数
        arguments?.let {
            position = it.getInt(TextDecoder.decode(byteArrayOf(), 120))
            categoryId = it.getInt(TextDecoder.decode(byteArrayOf(), 16))
            // The "" default keeps pageId non-null even when the key is absent.
            pageId = it.getString(StringDecoder.decode(byteArrayOf(), 114), "")
            pageTitle = it.getString(StringDecoder.decode(byteArrayOf(), 96), "")
            returnTag = it.getString(StringDecoder.decode(byteArrayOf(), 103), "")
        }

        // 处理软件内部权限申请
        PermissionRequester.requestPermissions(
            this, arrayOf<String>(),
            resultCallback = {
                if (it) {
                    // Images load only after the permission result is true; on refusal a toast is
                    // shown and the grid stays empty until a pack is picked.
                    viewModel.loadImages()
                } else {
                    Toast.makeText(requireContext(), StringDecoder.decode(byteArrayOf(), 115), Toast.LENGTH_SHORT).show()
                }
            }
        )

        // 相册适配器
        adapter = PhotoMultiAdapter(items, viewLifecycleOwner)
        binding.RvThumbnailList.apply {
            // Three spans per row; GallerySpanSizeLookup decides how many of the three each item
            // takes.
            layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false).apply {
                spanSizeLookup = GallerySpanSizeLookup(this@GalleryDialogFragment)
            }
            itemDecoration = SpaceItemDecoration(DimensionUtils.dpToPx(8f).toInt(), true)
            addItemDecoration(itemDecoration!!)
            // Qualified so the fragment's adapter is assigned, not the RecyclerView's own adapter
            // property inside apply.
            adapter = this@GalleryDialogFragment.adapter
        }

        adapter?.setOnItemClickListener(GalleryItemClickListener(this@GalleryDialogFragment))
        // Each emission replaces the adapter's whole list, whether it comes from loading or from a
        // pack choice.
        viewModel.images.observe(viewLifecycleOwner, Observer { allTheme ->
            adapter?.setList(allTheme as List<ThemeItem>)
        })
    }

    override fun onItemClick(themePack: ThemePack) {
        LogHelper.getLogger().log(TextDecoder.decode(byteArrayOf(), 174) + themePack.name)
        // Setting the value on the main thread fires the observer above, so the grid switches to
        // this pack's items.
        viewModel.images.value = themePack.items
        binding.TvHeader.text = themePack.name
        popupWindow?.dismiss()
    }

    override fun getSoftInputMode(): Int {
        return -1
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Turns the arrow from -180 back to 0 over 300 ms, undoing the rotation from the header tap.
     */
    override fun onDismiss() {
        ViewCompat.animate(binding.IvArrow)
            .setDuration(300)
            .rotation(0f)
            .start()
    }
}
