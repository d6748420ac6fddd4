/*
 * Defers view setup until the fragment resumes after a new view is created. onViewCreated sets a
 * flag, and onResume clears it and runs initViews, loadData and refreshUi once per view.
 */
package app.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import ui.dialog.MessageDialog

abstract class BaseFragment() : Fragment() {
    var viewCreated = false
    val loadingDialog = lazy { MessageDialog(requireContext()) }

    abstract fun loadData()
    abstract fun refreshUi()

    abstract fun initViews()

    override fun onDestroyView() {
        super.onDestroyView()
        // Reading value creates the dialog if it was never used before.
        if (loadingDialog.value.isShowing) {
            loadingDialog.value.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        if (viewCreated) {
            viewCreated = false
            initViews()
            loadData()
            refreshUi()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
    }
}
