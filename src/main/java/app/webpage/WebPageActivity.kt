/*
 * Shows a web page in an in-app WebView with a title bar, a load-progress display, an error retry
 * view and a banner ad. The static launcher puts a title, URL and integer type into Intent extras
 * and stores a close callback in a companion field. initArguments reads those extras back,
 * configures the WebView, loads the URL through the view model and requests the ad. initArguments
 * uses binding and viewModel, so both must exist before it is called. bindEvents then routes
 * view-model LiveData to observers that update the views. Back presses walk the WebView history
 * first, and onDestroy tears the WebView down before invoking and clearing the callback.
 */
package app.webpage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebSettings
import androidx.lifecycle.ViewModelProvider
import app.banner.host.ViewGroupBannerHostFactory
import app.common.codec.StringDecoder
import app.common.text.ConstantUtil
import app.feed.ui.holder.ArticleItemView
import app.media.model.ValueConsumer
import app.news.databinding.BrowserScreenBinding
import app.news.detail.listeners.CloseActivityClickListener
import app.news.detail.listeners.DownloadIntentListener
import app.news.detail.listeners.EventConsumer
import app.news.detail.listeners.LoadUrlClickListener
import app.news.detail.listeners.NewsChromeClient
import app.news.detail.listeners.NewsWebViewClient
import app.news.detail.listeners.ProgressObserver
import app.news.detail.listeners.ShareClickListener
import app.news.detail.listeners.TitleObserver
import app.news.detail.listeners.VisibilityObserver
import app.news.detail.listeners.VisibilityObserver2
import app.news.detail.listeners.NewsViewModel
import app.news.detail.listeners.WebTextZoomObserver
import app.router.fragment.RouteTable
import app.router.fragment.ScreenKey
import app.ui.binding.base.BindingActivity
import app.widget.hot.updater.HotWidgetUpdater
import ad.splash.loader.SplashAdLoader
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider

/**
 * WebPageActivity —— WebView 详情页。
 *
 *  - 加载传入的 URL，显示标题与加载进度
 *  - 支持 JS 与文件下载
 *  - 底部加载广告
 */
class WebPageActivity : BindingActivity<BrowserScreenBinding, NewsViewModel>() {

    /**
     * These are filled from the launching Intent in initArguments; if the URL extra is missing,
     * url stays empty and the screen finishes.
     */
    var url = ""
    var title = ""
    var type = 0

    override val layoutId: Int
        get() = net.gandroidkuj.ujbctseasy.R.layout.ro9

    /**
     * The bundle parameter is not read; every value comes from the activity's intent, falling back
     * to an empty string or 0 when the intent or the extra is absent.
     */
    override fun initArguments(bundle: Bundle?) {
        val intent = intent
        title = intent?.getStringExtra(ConstantUtil.decode(byteArrayOf(), 86)) ?: ""
        url = intent?.getStringExtra(ConstantUtil.decode(byteArrayOf(), 99)) ?: ""
        type = intent?.getIntExtra(StringDecoder.decode(byteArrayOf(), 203), 0) ?: 0

        ScreenKey.i(ConstantUtil.decode(byteArrayOf(), 125), StringDecoder.decode(byteArrayOf(), 251) + title + ConstantUtil.decode(byteArrayOf(), 219) + url + StringDecoder.decode(byteArrayOf(), 146) + type)

        // The return is needed because finish() does not stop this method; without it, the WebView
        // would still be configured and asked to load an empty address.
        if (url.isEmpty()) {
            ScreenKey.e(ConstantUtil.decode(byteArrayOf(), 207), ConstantUtil.decode(byteArrayOf(), 74))
            finish()
            return
        }

        /** 显示页面标题 */
        binding.titleView.text = title
        // Only type 2 clears the hot-widget keyword to an empty string and asks the widget updater
        // to refresh.
        if (type == 2) {
            HotWidgetProvider.setKeyword("")
            /** 更新卡片小部件*/
            HotWidgetUpdater.update()
        }
        // 配置 WebView
        val webView = binding.webView
        // JavaScript is on, and wide viewport together with overview mode fits pages to the screen
        // width. File access is off, DOM storage is on, and the compatibility mode for mixed
        // content lets some HTTP sub-resources load on HTTPS pages.
        val settings: WebSettings = webView.settings
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.allowFileAccess = false
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.loadsImagesAutomatically = true
        settings.defaultTextEncodingName = StringDecoder.decode(byteArrayOf(), 141)
        settings.domStorageEnabled = true
        webView.settings.blockNetworkImage = false
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Both clients receive the view model that bindEvents observes, so WebView callbacks can
        // reach the title, progress and visibility views through its LiveData.
        webView.webViewClient = NewsWebViewClient(viewModel)
        binding.webView.webChromeClient = NewsChromeClient(viewModel)
        binding.webView.setDownloadListener(DownloadIntentListener.INSTANCE)
        // Loading goes through the view model rather than calling webView.loadUrl here.
        viewModel.loadUrl(binding.webView, url)
        val adContainer = binding.adContainer
        // The ad is placed into adContainer through a view-group host, with this activity as its
        // host.
        SplashAdLoader.getInstance().loadAdInternal(ConstantUtil.decode(byteArrayOf(), 66), ViewGroupBannerHostFactory.create(adContainer), this, ArticleItemView(), 360, 0, EventConsumer.INSTANCE)
    }

    override fun bindEvents() {
        // Each observer is built with the activity and tied to its lifecycle, so updates stop once
        // the activity is destroyed.
        RouteTable.getInstance().pendingSource.observe(this, WebTextZoomObserver(this))
        /** 监听 ViewModel 的标题变化 */
        viewModel.title.observe(this, TitleObserver(this))
        /** 监听 ViewModel 的加载状态变化 */
        viewModel.loading.observe(this, VisibilityObserver2(this))
        /** 监听 ViewModel 的进度变化 */
        viewModel.progress.observe(this, ProgressObserver(this))
        viewModel.pageStarted.observe(this, VisibilityObserver(this))
    }

    /**
     * The provider is scoped to this activity, so the same NewsViewModel instance is returned
     * across configuration changes.
     */
    override fun createViewModel(): NewsViewModel {
        return ViewModelProvider(this ).get(NewsViewModel::class.java)
    }

    override fun initData() {
        val window: Window = window
        // On API 21 and above, the status bar is made transparent and content is laid out
        // underneath it.
        if (Build.VERSION.SDK_INT >= 21) {
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            /*
                 * 关键：处理投入口区域，防止内容被刘海遮住
                 * 如果设备支持刘海屏，使其内容显式到异形屏区域
                 */
            if (Build.VERSION.SDK_INT >= 28) run {
                val attributes = window.attributes
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = attributes
            }
        }
        // On API 23 and above, this replaces the flags set above: LAYOUT_STABLE is dropped and
        // LIGHT_STATUS_BAR is added to draw dark status-bar icons.
        if (Build.VERSION.SDK_INT >= 23) run {
            if (window != null) {
                val flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                window.decorView.systemUiVisibility = flags
            }
        }
        // The retry view starts hidden, and its click handler reloads the URL through
        // LoadUrlClickListener.
        binding.errorView.retryView.visibility = View.GONE // 初始隐藏
        binding.shareView.setOnClickListener(ShareClickListener(this))
        binding.closeView.setOnClickListener(CloseActivityClickListener(this))
        binding.errorView.retryView.setOnClickListener(LoadUrlClickListener(this))
    }

    /**
     * If the WebView has history, back goes one page back; the activity finishes only when there
     * is no history.
     */
    fun goBackOrFinish() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    /**
     * The WebView's own pause and resume are forwarded from the activity lifecycle so page work is
     * paused while the screen is in the background.
     */
    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onBackPressed() {
        goBackOrFinish()
    }

    override fun onDestroy() {
        /*
         * 关键：Activity 销毁前，先释放 WebView 资源，防止内存泄漏
         * 这是 WebView 的标准用法，必须在 Activity 销毁时调用。
         */
        val parent = binding.webView.parent
        // The WebView is detached from its parent before destroy() is called.
        if (parent is ViewGroup) {
            parent.removeView(binding.webView)
        }
        binding.webView.destroy()
        super.onDestroy()
        // The callback fires with true on every destroy and is then cleared, so the static field
        // stops holding the caller's consumer after this screen is gone.
        if (finishCallback != null) {
            finishCallback!!.accept(true)
        }
        finishCallback = null
    }

    companion object {
        /**
         * These decode calls run when the companion is first loaded, and their results are
         * discarded.
         */
        init {
            // 类加载时预先执行字符串解码
            ConstantUtil.decode(byteArrayOf(), 95)
            ConstantUtil.decode(byteArrayOf(), 174)
            ConstantUtil.decode(byteArrayOf(), 166)
            StringDecoder.decode(byteArrayOf(), 236)
        }

        /** 页面关闭回调，在 onDestroy 时触发后清空 */
        @JvmField
        var finishCallback: ValueConsumer<Boolean>? = null

        /**
         * 启动 WebPage 详情页
         *
         * @param context  上下文
         * @param title    页面标题
         * @param url      目标 URL
         * @param type     页面类型
         * @param finishCallback 页面关闭回调
         */
        fun startActivity(context: Context, title: String, url: String, type: Int, finishCallback: ValueConsumer<Boolean>?) {
            val intent = Intent(context, WebPageActivity::class.java)
            /* 关键：设置 FLAG_ACTIVITY_NEW_TASK，从非 Activity 上下文（如 Widget、Notification）启动时必需 */
            if (context !is Activity) {
                // Without NEW_TASK, starting an activity from a non-Activity context such as an
                // application or service context fails.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(ConstantUtil.decode(byteArrayOf(), 130), title)
            intent.putExtra(ConstantUtil.decode(byteArrayOf(), 141), url)
            intent.putExtra(ConstantUtil.decode(byteArrayOf(), 244), type)
            // The callback lives in a single static field, so a second launch replaces the pending
            // callback from the first.
            WebPageActivity.finishCallback = finishCallback
            context.startActivity(intent)
        }
    }
}
