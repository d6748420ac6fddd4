package app.base.core.kit.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ui.dialog.fragment.AdFragment

/** A dialog on the app's dialog base that keeps its binding under its own type; [initView] runs once the view is made. */
abstract class BaseDialogFragment<B : ViewDataBinding> : AdFragment() {
    lateinit var binding: B

    abstract fun initView()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container) as B
        initView()
        return binding.root
    }
}
