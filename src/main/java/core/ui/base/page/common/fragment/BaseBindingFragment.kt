package core.ui.base.page.common.fragment

import androidx.databinding.ViewDataBinding
import app.frame.ui.base.fragment.binding.FrameViewHolder

/** Base of the pipe web page's toolbar (the binding fragment base under this version's name): [requireBinding] gives
 *  the binding; [onPageHidden] runs when the page pauses. */
abstract class BaseBindingFragment : FrameViewHolder<ViewDataBinding>() {
    fun requireBinding(): ViewDataBinding = binding

    open fun onPageHidden() {}

    override fun onPause() {
        super.onPause()
        onPageHidden()
    }
}
