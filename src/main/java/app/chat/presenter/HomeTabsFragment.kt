package app.chat.presenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ad.net.SessionManager
import app.ad.sdk.core.net.model.BindingConfig
import app.chat.presenter.databinding.HomeTabsBinding
import app.router.fragment.RouteTable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference

/**
 * The message feed's channel tabs: loads the channels ([TabsUpdater] shows the active ones as tabs, [TabSetupTask]
 * joins them to a pager of channel pages made by [PageAdapter]); a failed load shows the error view
 * ([LoadErrorHandler]), and a pull or a tap on it loads again.
 */
class HomeTabsFragment : Fragment() {
    lateinit var binding: HomeTabsBinding
    var disposable: Disposable? = null
    var tabList: List<TabInfo> = emptyList()
    val pendingPages = AtomicReference<List<TabInfo>>(emptyList())

    val refreshView get() = binding.refreshView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeTabsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshView.setOnRefreshListener { loadTabs() }
        binding.errorView.setOnClickListener { loadTabs() }
        loadTabs()
    }

    fun loadTabs() {
        disposable?.dispose()
        disposable = FeedRepository("").fetchLatest()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TabsUpdater<Any>(this), LoadErrorHandler<Any>(this), ClearHostAction(this))
    }

    /** The pager's pages: one channel page per tab, set up from the online config's message feed settings. */
    fun createAdapter(): PageAdapter = PageAdapter(
        childFragmentManager, viewLifecycleOwner.lifecycle, pendingPages.get(), this,
        SessionManager.state.msgCfg ?: BindingConfig(), RouteTable.getInstance().cacheEnabled
    )

    fun showError(show: Boolean, error: Throwable?) {
        binding.errorView.visibility = if (show) View.VISIBLE else View.GONE
        if (!show) refreshView.isRefreshing = false
    }

    override fun onDestroyView() {
        disposable?.dispose()
        super.onDestroyView()
    }
}
