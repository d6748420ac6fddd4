package app.chat.presenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ad.list.AdItemAdapter
import app.adapter.DelegateClassSelector
import app.ad.list.ItemTypeResolver
import app.chat.presenter.binder.LessImageAdapter
import app.ad.list.MultiImageAdapter
import app.chat.presenter.binder.NoImageAdapter
import app.ad.list.SingleImageAdapter
import app.chat.presenter.databinding.FragmentListBinding
import app.chat.presenter.router.ItemRouter
import app.chat.util.log.LogProvider
import app.common.AppInfo
import base.ui.adapter.MultiTypeAdapter
import base.ui.fragment.ActivityProvider
import base.ui.fragment.BaseFragment
import base.ui.fragment.Interactor
import base.util.theme.ThemeColors
import dagger.internal.DoubleCheck
import di.util.ModuleChecks
import io.reactivex.rxkotlin.subscribeBy
import loadmore.model.LoadMoreFooter
import loadmore.view.binder.LoadMoreFooterBinder
import app.chat.presenter.LoadStateCallbacks
import widget.decoration.ListDecoration

class ListFragment : BaseFragment(), TabBinder {

	lateinit var presenter: LoadStateCallbacks
	var delegate: TabBinder? = null
	lateinit var viewModelFactory: ViewModelFactory

	val viewModel: ChatListPresenter by lazy {
		ViewModelProvider(this, viewModelFactory).get(ChatListPresenter::class.java)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		if (!::presenter.isInitialized) {
			val activity = requireActivity()
			val state = LoadStateHolder("", ActivityProvider(activity))
			ModuleChecks.checkModule(state, LoadStateHolder::class.java)
			val presenterModule = PresenterModule()
			// Providers behind the view model factory and the presenter
			val repositoryProvider = DoubleCheck.provider(PageSourceProvider(ApiProvider(state)))
			val presenterProvider = DoubleCheck.provider(
				PresenterProvider(presenterModule, DefaultsProvider.InstanceHolder.INSTANCE)
			)
			val factoryProvider = DoubleCheck.provider(
				ViewModelFactoryProvider(repositoryProvider, presenterProvider, InteractorProvider(state))
			)
			viewModelFactory = factoryProvider.get()
			presenter = presenterProvider.get()
			val logger = LogProvider.logger()
			val logBytes = byteArrayOf()
			for (i in logBytes.size - 1 downTo 1) {
				logBytes[i] = (logBytes[i].toInt() xor logBytes[i - 1].toInt()).toByte()
			}
			logBytes[0] = (logBytes[0].toInt() xor 151).toByte()
			logger.d(String(logBytes, Charsets.UTF_8))
		}
	}

	override fun onViewCreated() {
		val logger = LogProvider.logger()
		val logBytes = byteArrayOf()
		for (i in logBytes.size - 1 downTo 1) {
			logBytes[i] = (logBytes[i].toInt() xor logBytes[i - 1].toInt()).toByte()
		}
		logBytes[0] = (logBytes[0].toInt() xor 78).toByte()
		logger.d(String(logBytes, Charsets.UTF_8))
		val mainAdapter = MultiTypeAdapter()

		(binding as FragmentListBinding).refreshStateViews.apply {
			setOnRefreshListener(RefreshListener(this@ListFragment))
			setColorSchemeColors(ThemeColors.primary(context))
		}
		val itemAdapter = ItemAdapterHolder(this)
		val footerRetry = FooterRetryListener(this)
		mainAdapter.register(LoadMoreFooter::class, LoadMoreFooterBinder(this, footerRetry))
		val resolver = ItemTypeResolver()
		mainAdapter.register(Item::class).to(
			AdItemAdapter(itemAdapter),
			MultiImageAdapter(itemAdapter),
			LessImageAdapter(itemAdapter),
			SingleImageAdapter(itemAdapter),
			NoImageAdapter(itemAdapter)
		).withKotlinClassLinker(DelegateClassSelector(resolver))

		(binding as FragmentListBinding).recyclerView.apply {
			layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
			adapter = mainAdapter
			val dividerDrawable = ListDecoration(requireContext(), 1).apply {
				divider = Divider(0xFFF2F2F2.toInt())
			}
			addItemDecoration(dividerDrawable)
			addOnScrollListener(LoadMoreListener(this, this@ListFragment, mainAdapter))
		}

		viewModel.itemsSubject.observe(this, ItemsObserver(this, mainAdapter))
		viewModel.pendingSubject.observe(this, PendingObserver(this))
		presenter.attach("")

		try {
			(binding as FragmentListBinding).refreshStateViews.isRefreshing = true
			viewModel.loadItems(true)
		} catch (e: Exception) {
			viewModel.loadItems(true)
		}
	}

	override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
		return FragmentListBinding.inflate(inflater, container, false)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Preloads another page while the cache holds fewer than five pages
		val pages = ApiRegistry.pages
		val isFull = synchronized(pages) { pages.size >= 5 }
		if (!isFull) {
			val channel = AppInfo.channel()
			val versionName = AppInfo.versionName()
			val deviceId = AppInfo.deviceId()
			ApiRegistry.api()
				.fetchPage(channel, versionName, ApiRegistry.pageSize(), ApiRegistry.category(), deviceId)
				.oOOo000O(PreloadConfig.scheduler)
				.subscribeBy(onError = PreloadErrorHandler, onNext = PreloadResultHandler)
		}
		presenter.detach("")
	}

	override fun onResume() {
		super.onResume()
		viewModel.onPageShown()
	}

	override fun onPageShown() {}
	override fun onPageHidden() {}

	override fun bindView(item: Item, view: View) {
		presenter.onBind()
		val delegate = delegate
		if (delegate != null) {
			try {
				delegate.bindView(item, view)
				return
			} catch (e: Exception) {
				// falls back to the default route below
			}
		}
		ItemRouter.open(requireActivity(), item)
	}

	class ViewModelFactory(
		private val repository: ApiRegistry.PageSource,
		private val presenter: LoadStateCallbacks,
		private val interactor: Interactor
	) : ViewModelProvider.NewInstanceFactory() {
		@Suppress("UNCHECKED_CAST")
		override fun <T : ViewModel> create(modelClass: Class<T>): T {
			return ChatListPresenter(repository, presenter, interactor) as T
		}
	}

	companion object
}
