package app.base

import androidx.databinding.ViewDataBinding
import app.frame.ui.base.fragment.binding.FrameViewHolder

/**
 * Base of the scene result pages: a binding fragment that fills its page ([render]) once its view exists and is told
 * when the view goes ([onLeave]); [binding] gives the binding as the page's own type.
 */
abstract class BaseBindingFragment : FrameViewHolder<ViewDataBinding>() {
    abstract fun render()

    abstract fun onLeave()

    override fun initView() = render()

    override fun onDestroyView() {
        onLeave()
        super.onDestroyView()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> binding(): T = binding as T
}
