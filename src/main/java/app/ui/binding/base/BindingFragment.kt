/*
 * Base Fragment that inflates its layout through DataBinding in onCreateView, scopes the binding
 * to the view lifecycle and unbinds it in onDestroyView. The view model comes lazily from
 * createViewModel on first use.
 */
package app.ui.binding.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.common.strings.codec.impl.StringCodec
import app.base.ApiViewModel
import app.base.BaseFragment
import androidx.databinding.DataBindingUtil as BindingUtils

/**
 *    desc   : 使用 DataBinding 实现绑定布局的 Fragment 基类
 */
abstract class BindingFragment<T : ViewDataBinding, VM : ApiViewModel> : BaseFragment() {

    lateinit var binding: T

    @JvmField
    val viewModelLazy: Lazy<VM> = lazy { createViewModel() }

    val viewModel: VM get() = viewModelLazy.value

    abstract val layoutId: Int

    abstract fun createViewModel(): VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the Fragment framework adds the returned root to the
        // container itself.
        binding = BindingUtils.inflate(inflater, layoutId, container, false)
        // Uses viewLifecycleOwner rather than the Fragment, so LiveData observed by the layout
        // stops when the view is destroyed even while the Fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Skips cleanup when binding was never assigned, for example when a subclass replaces
        // onCreateView without calling this one.
        if (::binding.isInitialized) {
            binding.unbind()
            binding.lifecycleOwner = null
        }
    }

    companion object {
        init {
            // Decoded once when the class is loaded; the result is not kept.
            StringCodec.decode(byteArrayOf(), 115)
        }
    }
}
