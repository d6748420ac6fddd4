/*
 * A save dialog over the shared dialog layout: OK runs the result page's save, and cancel reports
 * -2 and closes.
 */
package com.facecam.core.result.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ui.dialog.fragment.AdFragment
import com.facecam.core.result.databinding.MagicDialogBinding
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraResultFragment
import com.mc.cpyr.module_magic_camera.view.fragment.SaveImageClickListener
import net.gandroidkuj.ujbctseasy.R

/** Saves the selected effect of the result page that shows it to the gallery (its save button), or closes (-2). */
class MagicResultLoadingDialogFragment : AdFragment() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = MagicDialogBinding.inflate(inflater, container, false)
        binding.tvTitle.setText(R.string.magic_result_save)
        binding.progress.visibility = View.GONE
        // Finds the result page among the fragments of the manager that shows this dialog; the
        // first one found wins.
        val page = parentFragmentManager.fragments.filterIsInstance<MagicCameraResultFragment>().firstOrNull()
        // Without such a page, OK gets no listener and does nothing.
        if (page != null) binding.btnOk.setOnClickListener(SaveImageClickListener(page))
        binding.btnCancel.setOnClickListener {
            setResult(-2)
            dismissAllowingStateLoss()
        }
        return binding
    }
}
