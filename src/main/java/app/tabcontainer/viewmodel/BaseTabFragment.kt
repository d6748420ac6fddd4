/*
 * Base fragment for a tab that inflates a container layout and shows a loading view while the
 * activity-scoped TabContainerViewModel loads the tab's content. loadData logs the tab id, shows
 * the loading view, then passes the view model a TabResultConsumer bound to this fragment. That
 * consumer later uses this fragment's binding and child fragment manager to show the result.
 */
package app.tabcontainer.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.base.ui.BaseBindingFragment
import app.codec.ByteStringDecoder
import app.codec.StringDecoder
import app.helper2.LogHelper
import app.lifecycle4.tab.TabContainerBinding

abstract class BaseTabFragment : BaseBindingFragment() {

    /**
     * Scoped to the activity, so tab fragments in the same activity share one view model instance.
     */
    protected val viewModel: TabContainerViewModel by lazy {
        ViewModelProvider(requireActivity()).get(TabContainerViewModel::class.java)
    }

    override fun loadData() {

        LogHelper.logInfo(
            StringDecoder.decode(byteArrayOf(), 169),
            StringDecoder.decode(byteArrayOf(), 196) + getTabId()
        )

        showLoading()

        viewModel.loadData(requireActivity(), getTabId(), TabResultConsumer<Any>(this))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return TabContainerBinding.inflate(inflater, container, false).apply {
            // Progress visibility is fixed once, at inflation; subclasses override
            // shouldShowProgress to show it.
            if (shouldShowProgress()) {
                progressView.visibility = View.VISIBLE
            } else {
                progressView.visibility = View.GONE
            }
        }
    }

    open fun shouldShowProgress() : Boolean {
        return false
    }

    fun showLoading() {
        // Depends on binding being the TabContainerBinding that createBinding returns.
        val b = binding as TabContainerBinding
        b.loadingView.visibility = View.VISIBLE
    }

    abstract fun getTabId(): String

    override fun onViewDestroyedHook() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The hook runs after super.onDestroyView returns, so subclasses clean up once the base
        // teardown has finished.
        onViewDestroyedHook()
    }

    companion object {

        const val defaultIndex = 0

        init {
            // Decoded once when the class is loaded; the result is not kept.
            ByteStringDecoder.decode(byteArrayOf(), 197)
        }

    }
}
