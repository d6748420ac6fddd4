/*
 * Shows a refreshable, paged list of feed items and ad slots. onCreate builds the presenter and
 * view-model factory once from memoizing providers that share one LoadStateHolder; onViewCreated
 * sets up a multi-type adapter, the refresh, scroll and retry listeners and the view-model
 * observers, then starts the first load. onDestroyView may prefetch a page into a shared cache
 * before detaching the presenter, pairing with the attach in onViewCreated. Item clicks reach
 * bindView, which tries the optional delegate before falling back to ItemRouter.
 */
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
import ad.adapter.AdDelegate
import ad.slot.AdSlot
import app.ad.list.AdItemAdapter
import app.ad.list.ArticleAdapter as LessImageAdapter
import app.ad.list.CompactArticleAdapter as NoImageAdapter
import app.ad.list.ItemTypeResolver
import app.ad.list.MultiImageAdapter
import app.ad.list.RouteResolver
import app.ad.list.SingleImageAdapter
import app.base.adapter.MultiItemAdapter as MultiTypeAdapter
import app.chat.presenter.databinding.FragmentListBinding
import app.chat.presenter.router.ItemRouter
import app.chat.core.ui.logging.LogProvider
import base.ui.fragment.ActivityProvider
import base.ui.fragment.BaseFragment
import base.ui.fragment.Interactor
import base.util.theme.ThemeColors
import androidx.recyclerview.widget.DividerItemDecoration as ListDecoration
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import loadmore.model.LoadMoreFooter
import loadmore.view.binder.LoadMoreFooterBinder

class ListFragment : BaseFragment(), TabBinder {

	/**
	 * Filled in onCreate only when not already set, so a value assigned before onCreate is kept.
	 */
	lateinit var presenter: LoadStateCallbacks
	/**
	 * Optional click handler; when null or when it throws, bindView uses the default route.
	 */
	var delegate: TabBinder? = null
	lateinit var viewModelFactory: ViewModelFactory

	/**
	 * Lazy, so the first access must come after viewModelFactory is set in onCreate, or the
	 * lateinit read throws.
	 */
	val viewModel: ChatListPresenter by lazy {
		ViewModelProvider(this, viewModelFactory).get(ChatListPresenter::class.java)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Skips the whole wiring when the presenter was set earlier, which also leaves
		// viewModelFactory as it was.
		if (!::presenter.isInitialized) {
			val activity = requireActivity()
			val state = LoadStateHolder("", ActivityProvider(activity))
			// Throws if state is null; the value just built is never null, so this passes.
			Preconditions.checkBuilderRequirement(state, LoadStateHolder::class.java)
			val presenterModule = FeedConstants()
			// Providers behind the view model factory and the presenter
			val repositoryProvider = DoubleCheck.provider(PageSourceProvider(ApiProvider(state)))
			// DoubleCheck caches the first get() result, so later get() calls on this provider
			// return that same presenter object.
			val presenterProvider = DoubleCheck.provider(
				PresenterProvider(presenterModule, NewInstanceFactory.Holder.INSTANCE)
			)
			val factoryProvider = DoubleCheck.provider(
				PresenterFactory(repositoryProvider, presenterProvider, InteractorProvider(state))
			)
			viewModelFactory = factoryProvider.get()
			presenter = presenterProvider.get()
			val logger = LogProvider.logger()
			val logBytes = ByteArray(1)
			for (i in logBytes.size - 1 downTo 1) {
				logBytes[i] = (logBytes[i].toInt() xor logBytes[i - 1].toInt()).toByte()
			}
			logBytes[0] = (logBytes[0].toInt() xor 151).toByte()
			logger.d(String(logBytes, Charsets.UTF_8))
		}
	}

	override fun onViewCreated() {
		val logger = LogProvider.logger()
		val logBytes = ByteArray(1)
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
		val itemAdapter = ItemClickAdapter(this)
		val footerRetry = FooterRetryListener(this)
		mainAdapter.register(LoadMoreFooter::class, LoadMoreFooterBinder(this, footerRetry))
		// Item classes map to binders; BaseViewModel items share five adapters, and RouteResolver
		// picks one per item via ItemTypeResolver.
		mainAdapter.register(AdSlot::class, AdDelegate(this, AdStatusHandler<Any>(this)))
		val resolver = ItemTypeResolver
		mainAdapter.register(BaseViewModel::class, arrayOf(
			AdItemAdapter(itemAdapter),
			MultiImageAdapter(itemAdapter),
			LessImageAdapter(itemAdapter),
			SingleImageAdapter(itemAdapter),
			NoImageAdapter(itemAdapter)
		), RouteResolver(resolver))

		(binding as FragmentListBinding).recyclerView.apply {
			layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
			adapter = mainAdapter
			// Orientation 1 is DividerItemDecoration.VERTICAL, drawing a light-grey divider
			// between rows.
			val dividerDrawable = ListDecoration(requireContext(), 1).apply {
				setDrawable(FixedHeightDrawable(0xFFF2F2F2.toInt()))
			}
			addItemDecoration(dividerDrawable)
			// Receives the adapter so that scrolling near the end can trigger the next page load.
			addOnScrollListener(LoadMoreListener(this, this@ListFragment, mainAdapter))
		}

		// Bound to viewLifecycleOwner, so both observers stop when the view is destroyed.
		viewModel.itemsSubject.observe(viewLifecycleOwner, ItemsObserver(this, mainAdapter))
		viewModel.pendingSubject.observe(viewLifecycleOwner, ResumeObserver(this))
		presenter.attach("")

		// Shows the spinner before the first load; if setting it throws, loading still starts with
		// the same argument.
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
		val pages = ApiRegistry.resultCache
		// Checks the size under the cache's own lock; with 4 cached pages page 0 of size 10 is
		// fetched on the io scheduler, with 5 or more nothing is fetched.
		val isFull = synchronized(pages) { pages.size >= 5 }
		if (!isFull) {
			viewModel.pageSource
				.fetchPage(0, 10)
				.subscribeOn(Schedulers.io())
				.subscribeBy(onError = ErrorLogger2::accept, onNext = CacheWriteAction)
		}
		presenter.detach("")
	}

	override fun onResume() {
		super.onResume()
		// Asks for the next page on every resume, including the first one after the view is
		// created.
		viewModel.requestNextPage()
	}

	override fun onPageShown() {}
	override fun onPageHidden() {}

	override fun bindView(item: BaseViewModel, view: View) {
		// Runs before any routing, whether the delegate or ItemRouter handles the item.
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
			// Ignores modelClass and always builds a ChatListPresenter, so only that class can be
			// requested through this factory.
			return ChatListPresenter(repository, presenter, interactor) as T
		}
	}

	companion object
}
