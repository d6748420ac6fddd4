/*
 * A leave-confirmation dialog over the shared dialog layout, reporting -3 to leave or -2 to stay.
 */
package com.facecam.core.result.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ui.dialog.fragment.AdFragment
import com.facecam.core.result.databinding.MagicDialogBinding
import net.gandroidkuj.ujbctseasy.R

/** Asks whether to leave the result page: OK closes the page (result -3), cancel stays (-2). */
class MagicShowPickerDialogFragment : AdFragment() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = MagicDialogBinding.inflate(inflater, container, false)
        binding.tvTitle.setText(R.string.magic_result_leave)
        binding.progress.visibility = View.GONE
        binding.btnOk.setOnClickListener {
            setResult(-3)
            dismissAllowingStateLoss()
            // Finishes the host activity after setting the result and queueing the dismiss, so the
            // whole page closes.
            requireActivity().finish()
        }
        binding.btnCancel.setOnClickListener {
            setResult(-2)
            dismissAllowingStateLoss()
        }
        return binding
    }
}
