package app.base.ui

import androidx.databinding.ViewDataBinding
import app.frame.ui.base.fragment.binding.FrameViewHolder

/** A binding page that loads its data ([loadData]) once its view is ready; [onViewDestroyedHook] is told when the view goes. */
abstract class BaseBindingFragment : FrameViewHolder<ViewDataBinding>() {
    abstract fun loadData()

    open fun onViewDestroyedHook() {}

    override fun initData() = loadData()
}
