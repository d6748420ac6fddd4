/*
 * Shows a non-cancelable two-button dialog and reports which button was tapped through setResult
 * before closing. createBinding stores the inflated layout in binding, which onActivityCreated
 * then reads, so createBinding must run first; taps outside the dialog and the back key, through
 * BackKeyListenerC, are both blocked.
 */
package app.feature.main.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ui.dialog.fragment.AdFragment
import app.feature.main.ui.binding.ButtonsDialogBinding

class AdConfig : AdFragment() {
    lateinit var binding: ButtonsDialogBinding

    companion object {}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ButtonsDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListenerC())
        binding.firstButton.setOnClickListener {
            // The first button reports -1 and the second reports -3, so whoever receives the
            // result can tell them apart.
            setResult(-1)
            dismissAllowingStateLoss()
        }
        binding.secondButton.setOnClickListener {
            setResult(-3)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismissed() {

    }
}
