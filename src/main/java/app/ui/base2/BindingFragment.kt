/*
 * Adds data binding to BaseFragment. Subclasses supply createBinding, which runs in onCreateView
 * and stores the result in binding, and the root of that binding becomes the fragment's view.
 * After the view exists, setupViewPagerAndTabs runs and then setupContent. The binding gets the
 * fragment as its lifecycle owner only on the next frame after onActivityCreated, through
 * FragmentFrameCallback. In onDestroyView the binding is unbound and its owner cleared.
 */
package app.ui.base2

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

abstract class BindingFragment<T : ViewDataBinding> : BaseFragment() {
    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: T

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = createBinding(inflater, container)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPagerAndTabs()
        setupContent(savedInstanceState)
    }

    override fun initView() {
        initViews()
    }

    open fun initViews() {}

    open fun setupViewPagerAndTabs() {}

    open fun setupContent(savedInstanceState: Bundle?) {}

    /** Runs when the page first shows. */
    open fun onLazyLoad() {}

    /**
     * Because BaseFragment calls this only on the first resume, onLazyLoad runs once per fragment
     * instance.
     */
    override fun onFirstResume() {
        onLazyLoad()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Defers setLifecycleOwner by one frame through the Choreographer.
        Choreographer.getInstance().postFrameCallback(FragmentFrameCallback(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
        // Dropping the owner stops the binding from observing LiveData after the view is gone.
        binding.setLifecycleOwner(null)
        onViewDestroyed()
    }

    override fun onViewDestroyed() {}

    override fun onResume() {
        super.onResume()
        // Applies any pending binding changes at once on every resume, rather than waiting for the
        // next frame.
        binding.executePendingBindings()
    }

    fun requireBinding(): T {
        return binding
    }

    override fun getContentLayoutId(): Int {
        return 0
    }
}
