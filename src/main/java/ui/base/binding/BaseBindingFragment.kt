/*
 * Fragment base that inflates a data binding as its content view, binds it to the view lifecycle
 * and observes the view model's finish and state events. The binding lives from onCreateView until
 * onDestroyView. The view model comes from the subclass through createViewModel.
 */
package ui.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil as BindingUtils
import previewThread.common.util.delegate.CoroutineUtils
import ui.base.BaseFragment

abstract class BaseBindingFragment<T : ViewDataBinding, VM : BaseViewModel>: BaseFragment() {
    lateinit var binding: T

    val viewModel
        get() = viewModelDelegate.value

    open fun observeEvents() {
        // A true value finishes the host activity. False is ignored, and activity is null once the
        // fragment is detached.
        viewModel.finishEvent.observe(viewLifecycleOwner) { finish ->
            if (finish) {
                activity?.finish()
            }
        }
        // The event's value is not read: any new state only closes the message dialog if it is
        // showing.
        viewModel.stateEvent.observe(viewLifecycleOwner) {
            messageDialog.apply {
                if (isShowing()) {
                    dismiss()
                }
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        // attachToRoot is false because the fragment host adds the returned root to the container
        // itself.
        binding = BindingUtils.inflate<T>(inflater, getLayoutId(), viewGroup, false)
        return binding.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // binding must already hold a value here, or reading the lateinit property throws
        // UninitializedPropertyAccessException.
        binding.setLifecycleOwner(viewLifecycleOwner)
        observeEvents()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The check covers views torn down before inflation set binding, where touching it would
        // throw.
        if (::binding.isInitialized) {
            binding.apply {
                unbind()
                setLifecycleOwner(null)
            }
        }
        onViewDestroyed()
    }

    abstract fun getLayoutId(): Int

    override fun onViewDestroyed() {
    }

    override fun getContentLayoutId(): Int {
        return 0
    }

    val viewModelDelegate = CoroutineUtils.lazy {
        // Read through the viewModel getter, so createViewModel is called at first access.
        createViewModel()
    }

    /**
     * 初始化ViewModel
     */
    abstract fun createViewModel(): VM
}
