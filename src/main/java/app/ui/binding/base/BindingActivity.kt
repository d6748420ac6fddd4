/*
 * Base Activity that inflates its layout through DataBinding in initWindow, ties the binding to
 * the Activity lifecycle and releases it in onDestroy. The view model is built by the subclass
 * only on first access to viewModel.
 */
package app.ui.binding.base

import androidx.databinding.ViewDataBinding
import app.base.ApiViewModel
import app.base.BaseActivity
import androidx.databinding.DataBindingUtil as BindingUtils

/**
 *    desc   : 使用 DataBinding 实现绑定布局的 Activity 基类
 */
abstract class BindingActivity<T : ViewDataBinding, VM : ApiViewModel> : BaseActivity() {

    lateinit var binding: T

    @JvmField
    val viewModelLazy: Lazy<VM> = lazy { createViewModel() }

    val viewModel: VM get() = viewModelLazy.value

    abstract val layoutId: Int

    abstract fun createViewModel(): VM

    override fun initWindow() {
        // binding stays unassigned until initWindow runs, and reading it earlier throws.
        binding = BindingUtils.setContentView(this, layoutId)
        binding.lifecycleOwner = this
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
        binding.lifecycleOwner = null
    }
}
