/*
 * Inflates a data-binding layout and calls loadData once for each created view. The load happens
 * only when the view exists, the fragment is resumed and it is not hidden. onCreateView, onResume
 * and onHiddenChanged each retry this check through loadIfVisible, so the load runs on whichever
 * of these conditions becomes true last.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.frame.ui.base.fragment.binding.FrameViewHolder

abstract class BaseBindingFragment<T : ViewDataBinding> : FrameViewHolder<T>() {
    @JvmField var isViewCreated = false
    @JvmField var isResumed = false
    /**
     * Set back to true in each onCreateView so a recreated view loads again, and cleared just
     * before loadData runs.
     */
    @JvmField var isNeedLoad = true

    abstract fun getLayoutId(): Int

    abstract fun loadData()

    override fun onBindingReleased() {}

    /**
     * Returns the binding already inflated in onCreateView instead of inflating a new one.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T {
        return binding
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        isNeedLoad = true
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        isViewCreated = true

        loadIfVisible()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewCreated = false
        onBindingReleased()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden) {
            loadIfVisible()
        }
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        loadIfVisible()
    }

    // Loads data once, when the view exists and the fragment is resumed and not hidden
    fun loadIfVisible() {
        if(isNeedLoad && isViewCreated && isResumed && !isHidden) {
            // Cleared before loadData so that a call to loadIfVisible made from inside loadData
            // does not load a second time.
            isNeedLoad = false
            loadData()
        }
    }
}
