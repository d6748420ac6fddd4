package app.background.edit

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.page.host.activity.PageHostActivity
import app.cache.mapping.EventDispatcher
import app.ui.dialog.MessageDialogFragment
import app.background.edit.RepositoryFactory
import app.camera.media.LogHelper
import app.image.model.ImageCategory
import camera.result.vm.ChangeBgViewModel
import app.background.holder.SelectablePhotoAdapter
import app.module.background.edit.databinding.BackgroundEditBinding
import app.background.picker.ActivityResultFinisher
import app.background.picker.BackgroundResultObserver
import app.background.picker.ExitIfReadyLambda
import app.background.picker.GalleryScrollListener
import app.background.picker.GroupedItemsObserver
import app.background.picker.ImageResultObserver
import app.background.picker.LoadImageUrlCoroutine
import app.background.picker.PageSelectListener
import app.background.picker.PickImageClickLambda
import app.background.picker.ResultCoroutineObserver
import app.background.picker.ResultPathObserver
import app.background.picker.ShowEditOrWarnLambda
import app.background.picker.ShowEditorPanelsAction
import app.background.picker.ShowGalleryLambda
import app.background.picker.ShowMessageLambda
import app.background.picker.StickerImageObserver
import app.background.picker.TabListObserver
import app.background.picker.TitleTextObserver
import app.background.picker.TouchFlagListener
import app.bg.coroutines.ImageCache
import app.ui.view.click.setOnClickDebounced
import app.util.codec.core.text.ByteStringDecoder
import async.core.common.reactive.ReactiveUtils
import async.core.common.util.CoroutineUtils
import com.alibaba.android.arouter.facade.annotation.Route
import support.binding.BindingUtils
import support.lifecycle.ModelProvider
import support.recycler.snap.LinearSnapHelper
import support.text.StringDecoder

@Route(path = "/change/background/edit")
class BackgroundEditActivity : PageHostActivity() {
    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun launch(activity: BackgroundEditActivity, param1: String, param2: String) {
            EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 126))
            val bundle = Bundle().apply {
                putString(StringDecoder.decode(byteArrayOf(), 55), param1)
                putString(ByteStringDecoder.decode(byteArrayOf(), 100), param2)
            }
            val dialog = MessageDialogFragment()
            dialog.arguments = bundle
            ReactiveUtils.subscribe(
                dialog.showForResult(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 195)),
                null,
                null,
                ActivityResultFinisher(activity),
                3
            )
        }
    }
    lateinit var binding: BackgroundEditBinding
    var editMode: Int = DEFAULT_FLAG
    var pageIndex: Int = DEFAULT_FLAG
    lateinit var sourceUrl: String
    lateinit var categoryId: String
    lateinit var templateId: String
    lateinit var adapter: SelectablePhotoAdapter
    var retryCount: Int = DEFAULT_FLAG
    var hasLoaded: Boolean = false
    var hasPendingChange: Boolean = false
    // Looks up the model in this activity's store under the default key, creating it with a new-instance factory when absent
    val editViewModel by lazy {
        val factory: Any = ModelProvider.InstanceFactory()
        val store = viewModelStore
        val canonicalName = ChangeBgViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        var model = store.models[key]
        if (ChangeBgViewModel::class.java.isInstance(model)) {
            if (factory is ModelProvider.RequeryFactory) {
                factory.onRequery(model)
            }
        } else {
            model = if (factory is ModelProvider.KeyedModelFactory) {
                factory.create(key, ChangeBgViewModel::class.java)
            } else {
                (factory as ModelProvider.InstanceFactory).create(ChangeBgViewModel::class.java)
            }
            store.models.put(key, model)?.clear()
        }
        model as ChangeBgViewModel
    }
    val mainViewModel by lazy {
        val factory: Any = ModelProvider.InstanceFactory()
        val store = viewModelStore
        val canonicalName = ImageCache::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        var model = store.models[key]
        if (ImageCache::class.java.isInstance(model)) {
            if (factory is ModelProvider.RequeryFactory) {
                factory.onRequery(model)
            }
        } else {
            model = if (factory is ModelProvider.KeyedModelFactory) {
                factory.create(key, ImageCache::class.java)
            } else {
                (factory as ModelProvider.InstanceFactory).create(ImageCache::class.java)
            }
            store.models.put(key, model)?.clear()
        }
        model as ImageCache
    }
    var selectedIndex: Int = -1
    var pageGroups: HashMap<Int, List<Int>> = HashMap()
    val layoutManager by lazy { LinearLayoutManager(this, 0, false) }
    var items: MutableList<ImageCategory> = mutableListOf()
    val stickerView by lazy { binding.stickerView }
    val repository by lazy { RepositoryFactory() }
    override fun initViews() {
        window.apply {
            statusBarColor = 0
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val params = attributes
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                attributes = params
            }
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 90))
        stickerView.apply { showBorder = false; invalidate() }
        stickerView.apply { showIcons = true; postInvalidate() }
        binding.backButton.setOnClickDebounced(ExitIfReadyLambda(this))
        binding.titleBar.titleText.setOnClickDebounced(ShowMessageLambda(this))
        binding.titleBar.rightButton.setOnClickDebounced(ShowGalleryLambda(this))
        binding.titleBar.saveButton.setOnClickDebounced(PickImageClickLambda(this))
        binding.bottomBar.editButton.setOnClickDebounced(ShowEditorPanelsAction(this))
        binding.bottomBar.pickButton.setOnClickDebounced(ShowEditOrWarnLambda(this))
        CoroutineUtils.launch(CoroutineUtils.defaultScope(), null, null, LoadImageUrlCoroutine(this, null), 3, null)
        mainViewModel.titles.observe(this, ResultCoroutineObserver(this))
        mainViewModel.urls.observe(this, TitleTextObserver(this))
        mainViewModel.paths.observe(this, ResultPathObserver(this))
        mainViewModel.groups.observe(this, ImageResultObserver(this))
        mainViewModel.names.observe(this, StickerImageObserver(this))
        mainViewModel.uiEvents.observe(this, BackgroundResultObserver(this))
        adapter = SelectablePhotoAdapter(items)
        binding.content.recyclerView.apply {
            adapter = this@BackgroundEditActivity.adapter
            layoutManager = this@BackgroundEditActivity.layoutManager
            LinearSnapHelper().attachToRecyclerView(this)
        }
        adapter.onItemClickListener = PageSelectListener(this)
        binding.content.recyclerView.setOnTouchListener(TouchFlagListener(this))
        binding.content.recyclerView.addOnScrollListener(GalleryScrollListener(this))
        editViewModel.requestData()
        editViewModel.resultLiveData.observe(this, GroupedItemsObserver(this))
        editViewModel.typesLiveData.observe(this, TabListObserver(this))
    }
    override fun initContent(savedInstanceState: Bundle?) {
        binding = BindingUtils.bindContentView(this, net.gandroidkuj.ujbctseasy.R.layout.h5q) as BackgroundEditBinding
        intent.extras?.let {
            editMode = it.getInt(StringDecoder.decode(byteArrayOf(), 21))
            LogHelper.logger.log("${ByteStringDecoder.decode(byteArrayOf(), 64)}$editMode")
            pageIndex = it.getInt(ByteStringDecoder.decode(byteArrayOf(), 164))
            LogHelper.logger.log("${StringDecoder.decode(byteArrayOf(), 50)}$pageIndex")
            sourceUrl = it.getString(ByteStringDecoder.decode(byteArrayOf(), 196)).toString()
            LogHelper.logger.log("${StringDecoder.decode(byteArrayOf(), 248)}${sourceUrl}")
            categoryId = it.getString(StringDecoder.decode(byteArrayOf(), 103)).toString()
            LogHelper.logger.log("${ByteStringDecoder.decode(byteArrayOf(), 51)}${categoryId}")
            templateId = it.getString(StringDecoder.decode(byteArrayOf(), 180)).toString()
            LogHelper.logger.log("${ByteStringDecoder.decode(byteArrayOf(), 71)}${templateId}")
            mainViewModel.paths.setValue(templateId)
            mainViewModel.urls.setValue(categoryId)
        }
    }
}
