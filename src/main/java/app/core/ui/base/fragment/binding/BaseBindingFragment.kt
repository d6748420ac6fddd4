package app.core.ui.base.fragment.binding

import androidx.databinding.ViewDataBinding
import app.frame.ui.base.fragment.binding.FrameViewHolder

/** Base of a scene result page with its binding typed: [bindState] fills the page once its view exists, [clearCallbacks] runs when the view goes. */
abstract class BaseBindingFragment<T : ViewDataBinding> : FrameViewHolder<T>() {
    abstract fun bindState()

    abstract fun clearCallbacks()

    override fun initView() = bindState()

    override fun onDestroyView() {
        clearCallbacks()
        super.onDestroyView()
    }
}
