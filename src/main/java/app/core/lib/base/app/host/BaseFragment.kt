package app.core.lib.base.app.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Fragment whose content is the binding that [onCreateView] makes (the app's fragment base takes a view from the same
 * call, so this one stands on androidx's); once made, it loads its data ([initData]) and logs its page's show ([logPageShow]).
 */
abstract class BaseFragment : Fragment() {
    lateinit var binding: ViewDataBinding

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun initData()

    open fun logPageShow() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = onCreateView(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        logPageShow()
    }
}
