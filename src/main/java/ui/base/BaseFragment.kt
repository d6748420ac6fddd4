/*
 * Base fragment that calls setupViews and then loadData when the view is ready. It runs
 * hiddenChangedTask on every hidden change and calls onViewDestroyed after the view is torn down.
 */
package ui.base

import app.core.base.ui.page.view.FaceTypeBinding
import previewThread.common.util.delegate.CoroutineUtils
import ui.dialog.MessageDialog

abstract class BaseFragment : FaceTypeBinding() {

    /**
     * Lazy because requireContext throws while the fragment is not attached, so the dialog can
     * only be built once a context exists.
     */
    val messageDialogDelegate =  CoroutineUtils.lazy {
        MessageDialog(
            requireContext()
        )
    }

    val messageDialog
        get() = messageDialogDelegate.value

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        hiddenChangedTask.run()
    }

    override fun onViewReady() {
        setupViews()
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onViewDestroyed()
    }

    override fun onViewDestroyed() {

    }

    override fun initObserver() {

    }

    abstract fun setupViews()
    abstract fun loadData()
}
