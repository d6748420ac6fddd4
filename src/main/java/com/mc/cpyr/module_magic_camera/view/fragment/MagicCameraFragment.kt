/*
 * Hosts the magic-camera home screen: it inflates the binding, configures the toolbar and app bar,
 * and shows a two-column grid of four face effects that set FaceConfig.type, report an event and
 * navigate through ARouter. All screen state flows through a MainViewModel scoped to the host
 * activity. Result and type streams are observed with the view lifecycle, and UI events are
 * observed from onResume to toggle the loading indicator. A stored counter decides on each resume
 * whether a NoticeDialog is shown.
 */
package com.mc.cpyr.module_magic_camera.view.fragment

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.core.di.AppComponentHolder as BaseAppHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.account.session.setOnClickDebounced as debounceClick
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import app.ui.pagelist.FragmentPageAdapter
import app.ui.base2.BindingFragment
import app.ui.base2.BaseViewModel
import app.ui.base2.LoadingEndEvent as CompleteState
import app.ui.base2.LoadingStartEvent as LoadingState
import com.mc.cpyr.lib_base.base.ResetState
import app.ui.base2.UiEvent as ViewState
import com.mc.cpyr.lib_camera.FaceType
import com.mc.cpyr.lib_common.dialog.NoticeDialog
import app.camera.face.FaceConfig
import app.camera.media.LogHelper
import app.storage.MmkvStore as AppStorage
import com.app.camera.face.vm.ChangeBgMainViewModel as MainViewModel
import com.mc.cpyr.module_magic_camera.databinding.FragmentMagicCameraBinding
import app.model.face.FaceModel as FaceItem
import app.ui.face.adapter.AnimationAdapter as FaceAdapter
import app.util.Navigator as ServiceManager
import app.photo.core.support.stats.EventStats as EventReporter
import com.tz.gg.pipe.h5.H5Play

import ui.display.dpToPx as dp2px
import app.ui.pagelist.PageListFragment as EffectItem
import app.ui.pagelist.AppBarExpandObserver as StatusObserver
import app.ui.pagelist.FragmentListObserver as EventObserver
import app.ui.pagelist.AppBarOffsetListener
import app.ui.pagelist.ScrollToTopListener as ActionClickListener
import app.ui.pagelist.LaunchIntentLambda as TitleClickAction
import app.ui.pagelist.ToolbarClickListener as ToolbarLeftClickListener
import app.ui.pagelist.H5PlayClickListener as ToolbarRightClickListener

import oO00OO00.o0O00o.ooOo0Oo_2

@Route(path = "/magic/camera/home")
class MagicCameraFragment : BindingFragment<ViewDataBinding>() {

    companion object {
        /**
         * Fallback passed to decodeLong in onResume, so a missing key reads as 0 and counts as
         * below the limit.
         */
        const val DEFAULT_ZERO = 0
    }

    var pendingIndex = 0
    var viewPagerAdapter: FragmentStateAdapter? = null

    /**
     * Time of the most recent grid tap, in epoch milliseconds, used by the one-second click filter
     * in initViews.
     */
    private var lastClickTime = 0L

    private lateinit var faceAdapter: FaceAdapter

    /**
     * Backing list handed to faceAdapter; it is never cleared, so every addFaceItems call appends
     * four more entries.
     */
    private val faceItems: MutableList<FaceItem> = ArrayList()

    /**
     * Supplies the activity-scoped MainViewModel to the base fragment, so the base class and this
     * screen share one instance.
     */
    override fun getViewModel(): BaseViewModel {
        return getMainViewModel()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewDataBinding {
        return FragmentMagicCameraBinding.inflate(inflater, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The base class creates the view, so the binding exists before any requireBinding call
        // below.
        val v = super.onCreateView(inflater, container, savedInstanceState)
        LogHelper.getLogger().log(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 17))

        // 关闭头部布局的 scrollFlags
        (requireBinding() as FragmentMagicCameraBinding).headerLayout.apply {
            (layoutParams as AppBarLayout.LayoutParams).apply {
                // With no scroll flags the header stays fixed inside the AppBarLayout instead of
                // collapsing as the content scrolls.
                scrollFlags = 0
            }
        }
        // Both observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed and re-added on the next onCreateView.
        getMainViewModel().resultLiveData.observe(viewLifecycleOwner, StatusObserver(this))
        getMainViewModel().typesLiveData.observe(viewLifecycleOwner, EventObserver(this))
        // 监听 AppBarLayout 偏移
        val appBar = (requireBinding() as FragmentMagicCameraBinding).appBarLayout
        // The listener receives this fragment so it can react to the app bar's vertical offset.
        appBar.addOnOffsetChangedListener(AppBarOffsetListener(this))

        (requireBinding() as FragmentMagicCameraBinding).btnAction.setOnClickListener(ActionClickListener(this))
        val titleTv = (requireBinding() as FragmentMagicCameraBinding).contentLayout.tvLabel
        // A debounced click on the title label runs TitleClickAction, which takes no reference to
        // the fragment.
        titleTv.debounceClick(TitleClickAction)

        return v
    }


    override fun onResume() {
        super.onResume()
        LogHelper.getLogger().log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 130))


        // Observes with the fragment itself as lifecycle owner, so the observer lives until the
        // fragment is destroyed rather than until the view is destroyed.
        getMainViewModel().uiEvents.observe(this, object : Observer<ViewState?> {
            override fun onChanged(t: ViewState?) {
                when (t) {
                    is LoadingState -> {
                        LogHelper.getLogger().log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 38))
                        (requireBinding() as FragmentMagicCameraBinding).progressBar.visibility = View.VISIBLE
                        (requireBinding() as FragmentMagicCameraBinding).tvLoading.visibility = View.VISIBLE
                    }

                    is CompleteState -> {
                        LogHelper.getLogger().log(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 45))
                        (requireBinding() as FragmentMagicCameraBinding).progressBar.visibility = View.GONE
                        (requireBinding() as FragmentMagicCameraBinding).tvLoading.visibility = View.GONE
                    }

                    is ResetState -> {
                        // A reset shows the loading indicator like a start and also empties the
                        // effect list, so results that arrive later are built from scratch.
                        LogHelper.getLogger().log(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 93))
                        (requireBinding() as FragmentMagicCameraBinding).progressBar.visibility = View.VISIBLE
                        (requireBinding() as FragmentMagicCameraBinding).tvLoading.visibility = View.VISIBLE
                        getEffectList().clear()
                    }
                }
            }

        })

        // Example: a missing key decodes to 0 and a stored 1 also gives true, so no dialog; a
        // stored 2 or more gives false and the dialog is shown.
        val isBelowLimit = AppStorage.getInstance().mmkv.decodeLong(
            oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 3),
            DEFAULT_ZERO.toLong()
        ) < 2L
        if (!isBelowLimit) {
            LogHelper.getLogger().log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 173))
            val dialog = NoticeDialog()
            // The dialog goes through parentFragmentManager, and this check runs on every resume,
            // so the dialog can appear again each time the screen returns.
            dialog.showDialog(parentFragmentManager, ooOo0Oo_2.ooOooO0O(byteArrayOf(), 195))

        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun initViews() {
        LogHelper.getLogger().log(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 32))
        LogHelper.getLogger().log(
            oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 105) +
                BaseAppHolder.baseAppComponent.context().packageName
        )
        // Only for a matching package name is the header trimmed: the label is removed from
        // layout, the left icon is hidden but keeps its space, and the title text is replaced.
        if (BaseAppHolder.baseAppComponent.context().packageName == ooOo0Oo_2.ooOooO0O(byteArrayOf(), 126)) {
            (requireBinding() as FragmentMagicCameraBinding).contentLayout.tvLabel.visibility = View.GONE
            (requireBinding() as FragmentMagicCameraBinding).contentLayout.ivLeft.visibility = View.INVISIBLE
            (requireBinding() as FragmentMagicCameraBinding).contentLayout.tvTitle.text = ooOo0Oo_2.ooOooO0O(byteArrayOf(), 47)
        }
        // 设置 Toolbar 背景为白色
        (requireBinding() as FragmentMagicCameraBinding).contentLayout.toolbar.apply {
            setBackgroundColor(context.resources.getColor(com.qq.e.R.color.white))
            if (isAdded) {
                // The isAdded check comes before requireContext, which throws when the fragment is
                // detached; only the left padding changes, to 8 dp.
                setPadding(dp2px(requireContext(), 8f), paddingTop, paddingRight, paddingBottom)
            }
        }
        // 设置 Toolbar 为 Activity 的 ActionBar，并隐藏默认返回按钮
        val fragmentActivity = requireActivity() as? AppCompatActivity
        // The as? cast yields null for hosts that are not AppCompatActivity, and the ?. calls are
        // then skipped, leaving the action bar untouched.
        fragmentActivity?.setSupportActionBar((requireBinding() as FragmentMagicCameraBinding).contentLayout.toolbar)
        fragmentActivity?.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
        }

        (requireBinding() as FragmentMagicCameraBinding).contentLayout.ivLeft.setOnClickListener(ToolbarLeftClickListener(this))

        (requireBinding() as FragmentMagicCameraBinding).contentLayout.ivRight.setOnClickListener(ToolbarRightClickListener(this))

        // Items are added before the adapter is built, so the grid opens with all four entries.
        addFaceItems()

        faceAdapter = FaceAdapter(faceItems)
        (requireBinding() as FragmentMagicCameraBinding).contentLayout.rvFaces.adapter = faceAdapter
        if (isAdded) {
            (requireBinding() as FragmentMagicCameraBinding).contentLayout.rvFaces.layoutManager = GridLayoutManager(requireContext(), 2)
        }

        faceAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                i: Int,
            ) {
                // lastClickTime is updated even for ignored taps, so a tap counts only if more
                // than 1000 ms have passed since the previous tap; taps at 0, 800 and 1600 ms open
                // only once.
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 1000) { // 1秒内的点击被忽略
                    val item = faceItems[i]
                    val t = item.type
                    // The chosen type is written to the global FaceConfig before navigating, so
                    // the destination screen can read which effect was picked.
                    FaceConfig.type = t
                    LogHelper.getLogger().log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 67) + t)
                    // Branches on the enum position, not the value; an ordinal outside 0–3 reports
                    // no event but still navigates.
                    when (t.ordinal) {
                        0 -> {
                            EventReporter.onEvent(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 230))
                        }

                        1 -> {
                            EventReporter.onEvent(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 5))
                        }

                        2 -> {
                            EventReporter.onEvent(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 85))
                        }

                        3 -> {
                            EventReporter.onEvent(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 174))
                        }
                    }
                    // Navigation runs for every accepted tap, whatever event was reported.
                    ARouter.getInstance().build(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 233))
                        .navigation()
                }
                lastClickTime = currentTime // 更新上次点击时间
            }
        })

        // 隐藏导航图标
        (requireBinding() as FragmentMagicCameraBinding).navBar.ivIcon.visibility = View.GONE

        (requireBinding() as FragmentMagicCameraBinding).navBar.ivIcon.debounceClick {
            // After reporting an event, the fragment resolves H5Play only while attached to an
            // activity; a null service skips isPlayable.
            EventReporter.onEvent(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 170))
            if (activity is Activity) {
                val hPlay = ServiceManager.navigate<H5Play>(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 102))
                hPlay?.isPlayable(requireContext())
            }
        }
    }

    /**
     * Builds the four effect entries from each FaceType, its drawable, its value and a label
     * string, in a fixed order that sets the grid positions.
     */
    private fun addFaceItems() {
        faceItems.add(
            FaceItem(
                FaceType.BACK_CHILDHOOD,
                net.gandroidkuj.ujbctseasy.R.drawable.ic_face_back_childhood,
                FaceType.BACK_CHILDHOOD.value,
                ooOo0Oo_2.ooOooO0O(byteArrayOf(), 219)
            )
        )

        faceItems.add(
            FaceItem(
                FaceType.SWAP_GENDER,
                net.gandroidkuj.ujbctseasy.R.drawable.ic_face_swap_gender,
                FaceType.SWAP_GENDER.value,
                ooOo0Oo_2.ooOooO0O(byteArrayOf(), 204)
            )
        )

        faceItems.add(
            FaceItem(
                FaceType.CARTOON,
                net.gandroidkuj.ujbctseasy.R.drawable.ic_face_cartoon,
                FaceType.CARTOON.value,
                oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 219)
            )
        )

        faceItems.add(
            FaceItem(
                FaceType.AGE_CHANGE,
                net.gandroidkuj.ujbctseasy.R.drawable.ic_face_age_change,
                FaceType.AGE_CHANGE.value,
                oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 61)
            )
        )
    }


    @get:JvmName("mainViewModelLazy") // its getter below has the plain name
    private val mainViewModel: MainViewModel by lazy {
        // Lazy creation defers the lookup to first use, and scoping it to requireActivity lets
        // sibling fragments of the same activity share the instance; it throws if called while
        // detached.
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(MainViewModel::class.java)
    }

    /**
     * Renaming the generated getter keeps it from clashing on the JVM with the explicit
     * getEffectList function below.
     */
    @get:JvmName("effectListLazy")
    private val effectList: MutableList<EffectItem> by lazy {
        // Filled and cleared through getEffectList; ResetState in onResume empties it.
        ArrayList<EffectItem>()
    }


    private val pagerAdapter: FragmentPageAdapter by lazy {
        // Built lazily with an empty page list, and this fragment is passed both as the adapter
        // host and as a second argument.
        FragmentPageAdapter(this, emptyList(), this)
    }

    fun getMainViewModel(): MainViewModel {
        return mainViewModel
    }

    fun getEffectList(): MutableList<EffectItem> {
        return effectList
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Both base-class hooks have empty bodies here, so the base class runs no extra work through
     * them for this screen.
     */
    override fun onFirstResume() {
    }

    override fun onViewDestroyed() {
    }

    /**
     * The tab's custom view must carry a TextView as its tag, or the cast throws; both states use
     * 20 dip text copied from the tab, and the selected state adds bold type, its own color and
     * the selected background.
     */
    fun TabLayout.Tab?.styleTab(isSelected: Boolean) {
        val container = this?.customView?.tag
        val iconView = container as TextView
        if (isSelected) {
            // If the tab is null, text.toString() produces the string "null", and that becomes the
            // label.
            iconView.text = this?.text.toString()
            iconView.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                setTextColor(Color.parseColor(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 178)))
                typeface = Typeface.DEFAULT_BOLD
                background = ContextCompat.getDrawable(requireContext(), net.gandroidkuj.ujbctseasy.R.drawable.bg_tab_selected)
            }
        } else {
            iconView.text = this?.text.toString()

            iconView.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                typeface = Typeface.DEFAULT
                setTextColor(Color.parseColor(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 252)))
                background = ContextCompat.getDrawable(requireContext(), net.gandroidkuj.ujbctseasy.R.drawable.bg_tab_unselected)
            }
        }
    }

}
