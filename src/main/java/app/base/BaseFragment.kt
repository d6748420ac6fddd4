package app.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import oO00OO00.oOOOo0Oo.o0OOo0o0.o00Oo0oO.ooO0o0Oo

abstract class BaseFragment() : Fragment() {
    var viewCreated = false
    val loadingDialog = lazy { ooO0o0Oo(requireContext()) }

    abstract fun loadData()
    abstract fun refreshUi()

    abstract fun initViews()

    override fun onDestroyView() {
        super.onDestroyView()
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
