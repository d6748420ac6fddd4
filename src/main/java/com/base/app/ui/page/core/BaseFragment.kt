package com.base.app.ui.page.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.core.base.ui.page.view.FaceTypeBinding

/** Base of the embedded web page (the fragment base under this version's name): its content is the binding of
 *  [createBinding], which [getBinding] gives; [onNavigateUp] is the page's hook for the up button. */
abstract class BaseFragment : FaceTypeBinding() {
    private var pageBinding: ViewDataBinding? = null

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding

    fun getBinding(): ViewDataBinding = pageBinding!!

    open fun onNavigateUp() {}

    override fun createContentView(inflater: LayoutInflater, viewGroup: ViewGroup?): View? =
        createBinding(inflater, viewGroup).also { pageBinding = it }.root
}
