package app.frame.ui.base.fragment.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.core.base.ui.page.view.FaceTypeBinding

/** Base of the fragments whose content is a data binding: [createBinding] makes it, [onBindingReleased] is the hook for its release. */
abstract class FrameViewHolder<T : ViewDataBinding> : FaceTypeBinding() {
    lateinit var binding: T

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    open fun onBindingReleased() {}

    override fun createContentView(inflater: LayoutInflater, viewGroup: ViewGroup?): View? {
        binding = createBinding(inflater, viewGroup)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::binding.isInitialized) {
            binding.unbind()
            binding.lifecycleOwner = null
        }
    }
}
