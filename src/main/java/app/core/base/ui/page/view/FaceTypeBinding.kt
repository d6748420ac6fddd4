package app.core.base.ui.page.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** Base of the app's fragments: makes the content view, then runs the observer, view and data hooks once it exists. */
abstract class FaceTypeBinding : Fragment() {

    /** Hands a change of this fragment's hidden state on to its child fragments. */
    @JvmField
    val hiddenChangedTask = Runnable {
        if (isAdded) childFragmentManager.fragments.forEach { it.onHiddenChanged(isHidden) }
    }

    open fun getContentLayoutId(): Int = 0

    open fun createContentView(inflater: LayoutInflater, viewGroup: ViewGroup?): View? =
        getContentLayoutId().takeIf { it != 0 }?.let { inflater.inflate(it, viewGroup, false) }

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? = createContentView(inflater, container)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateView(inflater, container) ?: View(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        onViewReady()
    }

    open fun initObserver() {}

    open fun onViewReady() {
        initView()
        initData()
    }

    open fun initView() {}

    open fun initData() {}

    open fun onViewDestroyed() {}
}
