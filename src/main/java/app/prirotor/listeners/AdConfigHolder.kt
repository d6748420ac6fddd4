/*
 * A channel list page: initViews reads the channel key and title from the arguments, stores them
 * in the view model, looks the route up in RouteTable and starts the first load. loadData makes
 * the window draw edge to edge and wires the refresh, load-more, back and retry listeners. Results
 * reach the page through the two view model LiveData streams that refreshUi observes. refresh
 * hides the error view, shows the spinner and repeats the first load.
 */
package app.prirotor.listeners

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import ads.cpu.feed.attachAdapter
import ads.cpu.feed.registerBinders
import app.base.adapter.MultiItemAdapter
import app.feed.listeners.NewsSingleViewModel
import app.feed.listeners.NewsSingleViewModelFactory
import app.feed.listeners.StopLoadingListener
import app.cache.resolvePrimaryColor
import app.router.fragment.RouteTable
import ad.splash.loader.SplashAdLoader
import app.ui.binding.base.BindingFragment
import app.core.feature.hotinput.databinding.FragmentHotListBinding
import net.gandroidkuj.ujbctseasy.R

class AdConfigHolder : BindingFragment<FragmentHotListBinding, NewsSingleViewModel>() {

    /**
     * The Bundle is kept as the fragment's arguments, which Android restores with the fragment, so
     * initViews can read it again after the fragment is re-created.
     */
    companion object {
        /** The channel list page with [args] (its channel and title). */
        fun createFragment(args: Bundle?): AdConfigHolder = AdConfigHolder().apply { arguments = args }
    }

    // リスト用アダプター（表示種別を登録してから返す）
    val adapter by lazy {
        // registerBinders gets the route name, then attachAdapter gets the route config. The lazy
        // block reads both only once, at first access, so that access must come after initViews
        // has set them, and a later change does not reach this adapter.
        val adapter = MultiItemAdapter()
        registerBinders(
            requireActivity(),
            adapter,
            (viewModel as NewsSingleViewModel).curRouteName,
        )
        attachAdapter(
            requireActivity(),
            adapter,
            (viewModel as NewsSingleViewModel).fragmentConfig,
        )
        adapter
    }

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and a
     * re-created view does not collect duplicate observers.
     */
    override fun refreshUi() {
        (viewModel as NewsSingleViewModel).historyLiveData.observe(viewLifecycleOwner, ResultListObserver(this))
        (viewModel as NewsSingleViewModel).newsLiveData.observe(viewLifecycleOwner, HotListObserver(this))
    }

    override fun createViewModel(): NewsSingleViewModel =
        ViewModelProvider(this, NewsSingleViewModelFactory())[NewsSingleViewModel::class.java]

    override val layoutId get() = R.layout.qi0

    override fun initViews() {
        // 引数からパラメータを取得
        val routeName = arguments?.getString(
            oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 108), ""
        ) ?: ""
        // A null Bundle and a missing key both end as an empty string: getString's default covers
        // the key and the elvis covers the Bundle.
        val pageTitle = arguments?.getString(
            oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 237), ""
        ) ?: ""

        // タイトルを設定
        (binding as FragmentHotListBinding).tvTitle.text = pageTitle

        // ロード状態を設定
        (binding as FragmentHotListBinding).refreshLayout.isRefreshing = true

        (viewModel as NewsSingleViewModel).apply {
            // パラメータをバインド
            curRouteName = routeName
            curPageTitle = pageTitle
            // When findRoute gives null, fragmentConfig stays null and refresh skips its onCreate
            // through the safe call.
            fragmentConfig = RouteTable.getInstance().findRoute(routeName)

            // loadSplash runs only when hasHeader returns false for its key.
            if (!SplashAdLoader.getInstance()
                    .hasHeader(oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(), 170))
            ) {
                SplashAdLoader.getInstance()
                    .loadSplash(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 142))
            }

            loadNews(true, curRouteName)
        }
    }

    override fun loadData() {
        // The window setup is skipped while the fragment has no activity.
        activity?.window?.apply {
            statusBarColor = Color.TRANSPARENT
            // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lets content draw under the
            // transparent status bar, with stable insets.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

            // ディスプレイカットアウト領域まで拡張
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The cutout mode exists only from API 28, hence the version check. Assigning
                // attributes back is what makes the window apply the changed parameters.
                val params = attributes
                params.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                attributes = params
            }
        }

        (binding as FragmentHotListBinding).apply {
            // エラー表示を非表示にする
            layoutError.errorContainer.visibility = View.GONE

            // 戻るボタンを設定
            btnNet.setOnClickListener(FragmentFinishListener(this@AdConfigHolder))

            // スワイプ更新を設定
            refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(requireContext(), resolvePrimaryColor(requireContext()))
            )

            // リストを初期化
            recyclerView.layoutManager = (LinearLayoutManager(requireContext()))
            // 1 is the vertical orientation, which matches the LinearLayoutManager's default
            // vertical list.
            recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), 1))
            refreshLayout.setOnRefreshListener(RefreshListener(this@AdConfigHolder))

            // 追加読み込みを設定
            refreshLayout.setOnLoadListener(StopLoadingListener(this@AdConfigHolder))

            // エラー画面のリロードボタンのイベントを設定
            layoutError.errorContainer.setOnClickListener(RetryClickListener(this@AdConfigHolder))
        }
    }


    /**
     * 重新进入加载状态
     */
    fun refresh() {
        (viewModel as NewsSingleViewModel).fragmentConfig?.onCreate()

        // 隐藏错误Layout
        (binding as FragmentHotListBinding).layoutError.errorContainer.visibility = View.GONE

        // 未在刷新时显示下拉刷新
        if (!(binding as FragmentHotListBinding).refreshLayout.isRefreshing) {
            (binding as FragmentHotListBinding).refreshLayout.isRefreshing = true
        }

        // 重新加载数据
        (viewModel as NewsSingleViewModel).loadNews(true, (viewModel as NewsSingleViewModel).curRouteName)

    }

}
