package app.base.ui

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.base.viewmodel.LoadingViewModel

/**
 * Binding fragment whose binding is read as its own type ([requireBinding], [viewHolder]); once its view is ready it loads
 * its animation ([loadComposition]) under [loadingViewModel]'s loading state.
 */
abstract class FrameViewHolder : app.frame.ui.base.fragment.binding.FrameViewHolder<ViewDataBinding>() {

    val loadingViewModel: LoadingViewModel by lazy { ViewModelProvider(this).get(LoadingViewModel::class.java) }

    val viewHolder: ViewDataBinding get() = binding

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> requireBinding(): T = binding as T

    open fun loadComposition() {}

    override fun initView() {
        loadComposition()
    }
}
