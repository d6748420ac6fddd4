/*
 * Hosts a screen for editing a photo background, made of a sticker view, a horizontal snapping
 * strip of selectable images, and title and bottom bars. initWindow inflates the binding, sets it
 * as the content view and copies the launch extras into fields, pushing two of them into the main
 * view model's LiveData. initView then styles the window, attaches click handlers and registers
 * observers on both view models, so their updates flow back through helper objects built over this
 * activity. State those helpers can reach, such as the selection index, page groups and item list,
 * lives in public fields here. The companion launch shows a result dialog with two string
 * arguments over an existing activity.
 */
package app.background.edit

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import core.framework.ui.base.page.host.PageHostActivity
import app.cache.mapping.EventDispatcher
import app.ui.dialog.MessageDialogFragment
import app.camera.media.LogHelper
import app.image.model.ImageCategory
import app.image.model.ImageList
import app.ui.base2.UiEvent
import com.app.camera.face.vm.ChangeBgMainViewModel as ChangeBgViewModel
import app.background.holder.SelectablePhotoAdapter
import app.module.background.edit.databinding.BackgroundEditBinding
import app.background.picker.ActivityResultFinisher
import app.background.picker.BackgroundResultObserver
import app.background.picker.ExitIfReadyLambda
import app.background.picker.GalleryScrollListener
import app.background.picker.GroupedItemsObserver
import app.background.picker.ImageResultObserver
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
import app.account.session.setOnClickDebounced
import app.util.codec.core.text.ByteStringDecoder
import androidx.lifecycle.ViewModelProvider
import app.background.picker.loadImageUrlCoroutine
import app.coroutines.core.DispatcherProvider
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.facade.annotation.Route
import androidx.recyclerview.widget.LinearSnapHelper
import support.text.StringDecoder

@Route(path = "/change/background/edit")
class BackgroundEditActivity : PageHostActivity() {
    companion object {
        /**
         * Initial value for editMode, pageIndex and retryCount.
         */
        const val DEFAULT_FLAG = 0

        /**
         * Builds a two-string argument bundle, shows it in a MessageDialogFragment on the given
         * activity's fragment manager, and passes each emission of the dialog's result stream to
         * an ActivityResultFinisher built over that activity; the returned subscription is not
         * kept.
         */
        @JvmStatic
        fun launch(activity: BackgroundEditActivity, param1: String, param2: String) {
            EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 126))
            val bundle = Bundle().apply {
                putString(StringDecoder.decode(byteArrayOf(), 55), param1)
                putString(ByteStringDecoder.decode(byteArrayOf(), 100), param2)
            }
            val dialog = MessageDialogFragment()
            dialog.arguments = bundle
            dialog.showForResult(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 195))
                .subscribeBy(onNext = ActivityResultFinisher(activity))
        }
    }
    /**
     * Assigned only in initWindow, so anything reading it, including stickerView's lazy
     * initializer and initView, must run after that or it throws
     * UninitializedPropertyAccessException.
     */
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
    /**
     * Both view models are created on first access with NewInstanceFactory, which needs a public
     * no-argument constructor, and are scoped to this activity so they outlive configuration
     * changes.
     */
    val editViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[ChangeBgViewModel::class.java]
    }
    val mainViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[ImageCache::class.java]
    }
    /**
     * Starts at -1, which is never a valid adapter position.
     */
    var selectedIndex: Int = -1
    var pageGroups: HashMap<Int, List<Int>> = HashMap()
    /**
     * Orientation 0 is RecyclerView's horizontal constant and false means not reversed, so the
     * strip scrolls sideways from the start.
     */
    val layoutManager by lazy { LinearLayoutManager(this, 0, false) }
    var items: MutableList<ImageCategory> = mutableListOf()
    val stickerView by lazy { binding.stickerView }
    /**
     * Holds the Lazy itself rather than its value, so readers go through repository.value, and the
     * RepositoryFactory initializer runs only on that first read.
     */
    val repository = lazy(RepositoryFactory())
    override fun initView(savedInstanceState: Bundle?) {
        window.apply {
            statusBarColor = 0
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The attributes are copied, changed and assigned back because the window applies
                // layout parameter changes on that assignment; the cutout mode exists only from
                // API 28, hence the version check.
                val params = attributes
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                attributes = params
            }
            // This assignment replaces the flags set above rather than adding to them, so the
            // window ends with only the light status bar and fullscreen layout flags.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 90))
        // Each flag change is followed by a redraw request so the sticker view reflects it.
        stickerView.apply { showBorder = false; invalidate() }
        stickerView.apply { showIcons = true; postInvalidate() }
        // Every handler object is given the activity so it can act on its fields and views.
        binding.backButton.setOnClickDebounced(ExitIfReadyLambda(this))
        binding.titleBar.titleText.setOnClickDebounced(ShowMessageLambda(this))
        binding.titleBar.rightButton.setOnClickDebounced(ShowGalleryLambda(this))
        binding.titleBar.saveButton.setOnClickDebounced(PickImageClickLambda(this))
        binding.bottomBar.editButton.setOnClickDebounced(ShowEditorPanelsAction(this))
        binding.bottomBar.pickButton.setOnClickDebounced(ShowEditOrWarnLambda(this))
        DispatcherProvider.main.launch { loadImageUrlCoroutine(this@BackgroundEditActivity) }
        // Each LiveData is observed with this activity as lifecycle owner, so updates arrive only
        // while it is at least started and observers are removed when it is destroyed.
        mainViewModel.titles.observe(this, ResultCoroutineObserver<String>(this))
        mainViewModel.urls.observe(this, TitleTextObserver<String>(this))
        mainViewModel.paths.observe(this, ResultPathObserver<String>(this))
        mainViewModel.groups.observe(this, ImageResultObserver<Any>(this))
        mainViewModel.names.observe(this, StickerImageObserver<String>(this))
        mainViewModel.uiEvents.observe(this, BackgroundResultObserver<UiEvent>(this))
        adapter = SelectablePhotoAdapter(items)
        binding.content.recyclerView.apply {
            adapter = this@BackgroundEditActivity.adapter
            layoutManager = this@BackgroundEditActivity.layoutManager
            // The snap helper settles each scroll or fling with one item aligned to the center.
            LinearSnapHelper().attachToRecyclerView(this)
        }
        adapter.setOnItemClickListener(PageSelectListener(this))
        binding.content.recyclerView.setOnTouchListener(TouchFlagListener(this))
        binding.content.recyclerView.addOnScrollListener(GalleryScrollListener(this))
        // Calling loadData before observing loses nothing, because a LiveData hands its current
        // value to an observer once that observer becomes active.
        editViewModel.loadData()
        editViewModel.resultLiveData.observe(this, GroupedItemsObserver<ImageList>(this))
        editViewModel.typesLiveData.observe(this, TabListObserver<List<String>>(this))
    }
    override fun initWindow(savedInstanceState: Bundle?) {
        binding = BackgroundEditBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // Without extras the whole block is skipped, leaving editMode and pageIndex at
        // DEFAULT_FLAG and the three lateinit strings unset; with extras, getInt yields 0 for a
        // missing key.
        intent.extras?.let {
            editMode = it.getInt(StringDecoder.decode(byteArrayOf(), 21))
            LogHelper.logger.log("${ByteStringDecoder.decode(byteArrayOf(), 64)}$editMode")
            pageIndex = it.getInt(ByteStringDecoder.decode(byteArrayOf(), 164))
            LogHelper.logger.log("${StringDecoder.decode(byteArrayOf(), 50)}$pageIndex")
            // getString returns a nullable String, and toString on null gives the text null, so a
            // missing key stores that word rather than failing.
            sourceUrl = it.getString(ByteStringDecoder.decode(byteArrayOf(), 196)).toString()
            LogHelper.logger.log("${StringDecoder.decode(byteArrayOf(), 248)}${sourceUrl}")
            categoryId = it.getString(StringDecoder.decode(byteArrayOf(), 103)).toString()
            LogHelper.logger.log("${ByteStringDecoder.decode(byteArrayOf(), 51)}${categoryId}")
            templateId = it.getString(StringDecoder.decode(byteArrayOf(), 180)).toString()
            LogHelper.logger.log("${ByteStringDecoder.decode(byteArrayOf(), 71)}${templateId}")
            // templateId goes to paths and categoryId to urls; setValue requires the main thread
            // and notifies the observers that initView registers.
            mainViewModel.paths.setValue(templateId)
            mainViewModel.urls.setValue(categoryId)
        }
    }
}
