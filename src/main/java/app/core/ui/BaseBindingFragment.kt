package app.core.ui

import androidx.databinding.ViewDataBinding
import app.frame.ui.base.fragment.binding.FrameViewHolder

/** Binding fragment that sets up its views once they exist ([setupViews]) and releases what it holds with them ([releaseResources]). */
abstract class BaseBindingFragment<T : ViewDataBinding> : FrameViewHolder<T>() {

    abstract fun setupViews()

    abstract fun releaseResources()

    override fun initView() {
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseResources()
    }
}
