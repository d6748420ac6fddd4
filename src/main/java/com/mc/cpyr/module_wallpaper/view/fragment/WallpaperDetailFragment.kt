/*
 * Shows a vertically paged list of wallpaper items passed in through the fragment arguments, and
 * lets the user preview or apply the item at currentPosition. onFirstResume reads the position and
 * the list, registers a binder for WallpaperBean and for VideoItem in the MultiTypeAdapter, and
 * wires a ViewPagerLayoutManager whose page listener is a HighlightHost built on this fragment.
 * The preview button branches on its own text. One path opens WallpaperFullFragment for images or
 * starts the live wallpaper chooser for videos. The other shows a reward dialog and then clears
 * the wallpaper or downloads the video file. bindPreview, isImageItem and isVideoItem all read
 * items and currentPosition, so onFirstResume must set them first.
 */
package com.mc.cpyr.module_wallpaper.view.fragment

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import app.cache.mapping.EventDispatcher as EventLogger
import com.appkit.core.util.state.WallpaperState
import com.bumptech.glide.Glide
import app.base.adapter.MultiItemAdapter as MultiTypeAdapter
import app.base.ui.core.common.util.ScreenMetrics as ScreenUtils
import app.core.di.AppComponentHolder.baseAppComponent
import app.gold.dialog.RewardDialogManager as DialogHelper
import app.ui.base2.BindingFragment
import app.ui.flyanim.DimensionUtils as DensityUtil
import com.mc.cpyr.common.WallpaperPaths
import app.feed.ad.adapter.AdSize as VideoItem
import app.feed.ad.adapter.FullItemDelegate as VideoItemBinder
import app.feed.ad.adapter.ActionItemAdapter as WallpaperItemBinder
import app.camera.face.result.FaceParams as WallpaperBean
import com.mc.cpyr.common.dialog.ConfirmDialog
import com.mc.cpyr.common.util.DownloadUtil
import app.camera.media.LogHelper as LogUtil
import app.camera.face.lib.guide.HighlightGuideView as GuideView
import com.mc.cpyr.module_wallpaper.databinding.FragmentWallpaperDetailBinding
import com.mc.cpyr.module_wallpaper.dialog.WallpaperFullFragment
import wallpaper.popup.PopupMenuWindow as MenuPopupWindow
import com.mc.cpyr.module_wallpaper.view.widget.ViewPagerLayoutManager
import app.wallpaper.viewmodel.WallpaperViewModel
import com.tencent.mmkv.MMKV
import app.account.session.setOnClickDebounced as onSingleClick

import kotlinx.coroutines.launch

import live.wallpaper.service.LiveWallpaperService

import net.gandroidkuj.ujbctseasy.R

import app.coroutines.core.DispatcherProvider
import app.player.state.AmazingVideoPlayer
import app.ui.gallery.DownloadImageContinuation
import app.ui.gallery.HighlightHost
import app.ui.gallery.ShowDialogLambda
import app.ui.gallery.UpdateFlagLambda
import app.ui.gallery.WallpaperLoadObserver
import app.wallpaper.viewmodel.WallpaperBitmapViewModel
import oO00OO00.o0O00o.ooOo0Oo_2
import oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo

/**
 * 壁纸详情
 */
@Route(path = "/wallpaper/detail")
class WallpaperDetailFragment : BindingFragment<FragmentWallpaperDetailBinding>() {


    /**
     * Created in onFirstResume; bindPreview dereferences it with `!!`, so bindPreview must not run
     * before onFirstResume.
     */
    private var layoutManager: ViewPagerLayoutManager? = null

    /**
     * Index into items that the image and video checks read; it stays -1 until onFirstResume takes
     * it from the arguments, and any items[currentPosition] access before then throws.
     */
    var currentPosition: Int = -1  //原始位置

    /**
     * Read only in the video branch of the preview click: when false, that branch shows a toast
     * instead of clearing the wallpaper and launching the chooser.
     */
    var clearOnApply: Boolean = false


    /**
     * Holds WallpaperBean and VideoItem entries; the same list is handed to the adapter, so
     * RecyclerView positions match indexes here.
     */
    var items: List<Any> = ArrayList()  // 壁纸列表

    /**
     * Default MMKV instance, used only for the first-run guide flag in initViews.
     */
    private val mmkv = MMKV.defaultMMKV()


    /**
     * Whether the info group is showing; the preview button is shown exactly when this is false.
     */
    private var infoVisible = false


    /**
     * Replaced by a new window on each menu click, so the field refers only to the most recent
     * popup.
     */
    private var popupWindow: MenuPopupWindow? = null

    // 使用by lazy委托初始化ViewModel，确保在真正需要使用时再创建
    private val wallpaperViewModel: WallpaperViewModel by lazy {
        // Scoped to the activity, so every fragment in the same activity shares one instance;
        // NewInstanceFactory needs a no-argument constructor.
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[WallpaperViewModel::class.java]
    }


    private val adapter = MultiTypeAdapter()

    val downloader by lazy {
        // Player used by bindPreview: paused when an image page is bound, and given the page
        // container and path when a video page is bound. It is built on first use, and
        // requireContext throws if the fragment is not attached at that moment.
        AmazingVideoPlayer(requireContext(), this)
    }

    override fun getViewModel(): WallpaperViewModel
        = wallpaperViewModel

    /** The picture that the wallpaper dialogs set, shared with them through the activity. */
    val bitmapViewModel: WallpaperBitmapViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[WallpaperBitmapViewModel::class.java]
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWallpaperDetailBinding {
        // attachToParent is false because the fragment machinery attaches the returned root
        // itself.
        return FragmentWallpaperDetailBinding.inflate(inflater, container, false)
    }

    override fun onViewDestroyed() {

    }

    override fun initViews() {
        binding.ivBack.setOnClickListener {
            EventLogger.log(ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 206))
            EventLogger.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 114))
            // Finishes the whole host activity after the two events are logged, not just this
            // fragment.
            requireActivity().finish()
        }

        binding.ivMenu.onSingleClick {

            LogUtil.get().d(ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 227))
            // The popup is offset -150dp on x from the menu icon's lower-left corner.
            popupWindow = MenuPopupWindow(requireActivity())
            popupWindow?.let { popup ->
                popup.showAsDropDown(
                    binding.ivMenu,
                    DensityUtil.dpToPx(-150f).toInt(),
                    0
                )
                //设置Popupwindow显示位置（从位置控件的左下角偏移一些x,y值）
                val window = requireActivity().window

                // The window attributes must be read, changed and assigned back, because a change
                // to the attributes object has no effect until it is set on the window; this dims
                // the whole activity to 0.7 alpha.
                val attributes = window.attributes
                attributes.alpha = 0.7f
                requireActivity().window.attributes = attributes
            }
        }

        // The guide appears only when the stored int is 0, which is also the default for a key
        // never written; 1 is written before the overlay is added.
        if (mmkv.decodeInt(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 2), 0) == 0) {
            mmkv.encode(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 62), 1)
            // 创建并添加引导层
            GuideView(requireContext()).apply {
                // 将 GuideView 添加到当前布局中
                viewGroup = requireActivity().window.decorView as ViewGroup
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Added to the decor view with MATCH_PARENT size, so the overlay covers the whole
                // window, including this fragment.
                viewGroup!!.addView(this)
            }

        }

    }


    override fun onFirstResume() {

        // If arguments are null, currentPosition stays -1 and items stays empty, so the indexing
        // below throws; the `!!` also requires the list to be present.
        arguments?.let { bundle ->

            //当前点击的位置
            currentPosition = bundle.getInt(ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 245))
            //总的壁纸列表
            items = bundle.getParcelableArrayList<Parcelable>(ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 31))!!
        }

        LogUtil.get().d(ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 122) + items.size)
        LogUtil.get().d(ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 0) + currentPosition)
        // The title comes from the starting item's date, and the cast requires that item to be a
        // WallpaperBean.
        binding.tvName.text =
            (items[currentPosition] as WallpaperBean).date


        adapter.register(
            WallpaperBean::class,
            WallpaperItemBinder(object : WallpaperItemBinder.OnActionClickListener {

                override fun onActionClick(
                    view: View,
                    position: Int
                ) {
                    // The state is toggled first so the branch reads the new value: a first click
                    // takes false to true, showing groupInfo and hiding btnPreview, and a second
                    // click reverses both.
                    infoVisible = !infoVisible  // 先切换状态

                    if (infoVisible) {
                        // 此时状态已经是显示状态
                        binding.groupInfo.visibility = View.VISIBLE
                        binding.btnPreview.visibility = View.GONE
                    } else {
                        // 此时状态已经是隐藏状态
                        binding.groupInfo.visibility = View.GONE
                        binding.btnPreview.visibility = View.VISIBLE
                    }

                }
            }))

        // VideoItem entries are bound by VideoItemBinder, which receives this fragment and a fixed
        // string.
        adapter.register(
            VideoItem::class,
            VideoItemBinder(this, ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 154))
        )

        // 显式创建LayoutManager并绑定到RecyclerView


        adapter.items = items
        // The instance is kept in the field so that bindPreview can look up page views by
        // position.
        layoutManager = ViewPagerLayoutManager(activity)

        binding.rvWallpaper.adapter = adapter
        binding.rvWallpaper.layoutManager = layoutManager
        layoutManager!!.orientation = LinearLayoutManager.VERTICAL

        // HighlightHost wraps this fragment as the receiver of page selection events.
        layoutManager!!.pageSelectedListener = HighlightHost(this)

        // Sets the button text before the click handler below reads it back.
        updatePlayButton()

        binding.btnPreview.onSingleClick {

            // The button's current text picks the flow: matching text means the apply path, and
            // any other text means the reward dialog path.
            if (binding.btnPreview.getDefaultContent() == ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 118)) {

                EventLogger.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 145))
                EventLogger.log(ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 38))

                // Images and videos are told apart by the current item's author field; an item
                // that matches neither does nothing in this branch.
                if (isImageItem()) {
                    val fragment = WallpaperFullFragment()
                    fragment.show(parentFragmentManager, ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 113))

                } else if (isVideoItem()) {
                    if (clearOnApply) {
                        LogUtil.get().d(ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 176))

                        // 清除默认壁纸
                        val wallpaperManager = WallpaperManager.getInstance(requireContext())
                        // The wallpaper is cleared before wallpaperInfo is read, so the check
                        // below sees the state after clearing.
                        wallpaperManager.clearWallpaper()

                        // 检查是否已经设置为动态壁纸
                        val isDynamicWallpaperSet = WallpaperManager.getInstance(requireContext())
                            ?.wallpaperInfo?.let { wallpaperInfo ->
                                // 获取正在使用的壁纸服务类名
                                val wallpaperPackage = wallpaperInfo.component.className
                                LogUtil.get().d(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 26) + wallpaperPackage)
                                LogUtil.get().d(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 168) + LiveWallpaperService::class.simpleName)
                                LogUtil.get().d(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 105) + LiveWallpaperService::class.qualifiedName)
                                // 判断是否是我们的壁纸
                                wallpaperPackage.isNotEmpty() && wallpaperPackage == LiveWallpaperService::class.qualifiedName
                            } ?: false

                        // True only when a live wallpaper is active and its service class name
                        // equals LiveWallpaperService's qualified name; a null manager or null
                        // wallpaperInfo gives false.
                        if (isDynamicWallpaperSet) {
                            // 如果已经设置为动态壁纸，显示提示
                            Toast.makeText(
                                baseAppComponent.context(),
                                ooOo0Oo_2.ooOooO0O(byteArrayOf(), 131),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // 如果未设置为动态壁纸，启动设置流程
                            LogUtil.get().d(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 65))
                            val wallPaper = Intent()
                            wallPaper.action = ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 199)

                            // The extra names LiveWallpaperService as the component that the
                            // chooser is asked to set.
                            wallPaper.putExtra(
                                ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 245),
                                ComponentName(requireContext(), LiveWallpaperService::class.java)
                            )

                            // The static listener is set before the chooser starts, so the service
                            // can reach this fragment through UpdateFlagLambda once it runs.
                            LiveWallpaperService.listener = UpdateFlagLambda(this)
                            startActivity(wallPaper)
                        }
                    } else {
                        // With clearOnApply false, the video apply path only shows this toast.
                        Toast.makeText(
                            baseAppComponent.context(),
                            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 251),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else {
                EventLogger.log(ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 50))
                // The helper is created on first use through dialogHelperLazy, and the dialog is
                // shown in childFragmentManager with a ShowDialogLambda callback. The wallpaper
                // step below runs straight after this call, without waiting for the dialog to
                // close.
                dialogHelperLazy.value.showRewardDialog(
                    ConfirmDialog(),
                    childFragmentManager,
                    ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 46),
                    ShowDialogLambda(this)
                )

                if (isImageItem()) {

                    // WallpaperManager.clear is a blocking system call, so it runs on the io
                    // dispatcher inside lifecycleScope, which cancels it if the lifecycle ends.
                    lifecycleScope.launch(DispatcherProvider.io) {
                        WallpaperManager.getInstance(requireContext()).clear()
                    }

                } else if (isVideoItem()) {

                    val filePath = WallpaperPaths.videoPath()
                    LogUtil.get().d(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 219) + filePath)
                    // The source URL is the current item's path and the target is
                    // WallpaperPaths.videoPath(); DownloadImageContinuation(this) receives the
                    // outcome.
                    val fileUrl = (items[currentPosition] as WallpaperBean).path
                    DownloadUtil.download(fileUrl, filePath, DownloadImageContinuation(this))
                }


            }


        }


    }

    /**
     * 判断当前是否为图片类型
     */
    fun isImageItem(): Boolean {
        // True only when the item at currentPosition is a WallpaperBean whose author equals a
        // fixed string; VideoItem entries give false here and in isVideoItem.
        return items[currentPosition] is WallpaperBean &&
                (items[currentPosition] as WallpaperBean).author == ooOo0Oo_2.ooOooO0O(byteArrayOf(), 131)
    }

    //判断当前是否为视频类型
    fun isVideoItem(): Boolean {
        // Same check as isImageItem against a different string, so an item can satisfy at most one
        // of the two, and an item matching neither gives false in both.
        return items[currentPosition] is WallpaperBean &&
                (items[currentPosition] as WallpaperBean).author == ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 56)
    }

    /**
     * 根据当前状态更新预览按钮
     */
    fun updatePlayButton() {
        // Both branches make the play image visible; only the text changes with
        // WallpaperState.isActive(), and that text is what the preview click compares.
        if (WallpaperState.isActive()) {
            binding.btnPreview.setDisplayedText(ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 182))
            binding.btnPreview.setPlayImgVisible(true)

        } else {

            binding.btnPreview.setDisplayedText(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 80))
            binding.btnPreview.setPlayImgVisible(true)
        }
    }

    /**
     * Kept as a plain Lazy, so callers go through .value; the helper is built when the reward
     * dialog is first shown.
     */
    val dialogHelperLazy = lazy {
        DialogHelper(this)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * 绑定指定页的预览：图片用 Glide 加载封面，视频交给播放器
         */
        @JvmStatic
        fun bindPreview(fragment: WallpaperDetailFragment, position: Int) {
            LogUtil.get().d(ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 178) + position)
            // findViewByPosition returns null for pages that are not laid out, so an off-screen
            // position only logs.
            if (fragment.layoutManager!!.findViewByPosition(position) == null) {
                LogUtil.get().d(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 1))
            } else {
                val view = fragment.layoutManager!!.findViewByPosition(position)
                if (view != null) {
                    val group = view.findViewById<ViewGroup>(R.id.i6d)
                    LogUtil.get().d(ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 52))
                    val cover = group.findViewById<ImageView>(R.id.app)
                    val container = group.findViewById<FrameLayout>(R.id.d_3)
                    // For an image page, the cover is shown, the player is paused, and Glide loads
                    // the item's path resized to the screen's width and height.
                    if (fragment.isImageItem()) {
                        LogUtil.get().d(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 209))
                        cover.visibility = View.VISIBLE
                        fragment.downloader.pause()
                        Glide.with(cover)
                            .load((fragment.items[position] as WallpaperBean).path)
                            .override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                            .into(cover)
                    } else if (fragment.isVideoItem()) {
                        LogUtil.get().d(ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 225))
                        // For a video page, the player gets the page's container and the item's
                        // path; WallpaperLoadObserver receives the fragment and the cover view.
                        fragment.downloader.play(
                            container,
                            (fragment.items[position] as WallpaperBean).path,
                            WallpaperLoadObserver(fragment, cover)
                        )
                    }
                }
            }
        }
    }


}
