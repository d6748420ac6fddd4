/*
 * A one-button confirm dialog sized to its content.
 */
package com.mc.cpyr.common.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.ui.dialog.fragment.AdFragment
import app.ui.binding2.ButtonBinding
import net.gandroidkuj.ujbctseasy.R

/** Asks to go on: its OK button closes it with the result -1; closed otherwise, the result stays 0. */
class ConfirmDialog : AdFragment() {

    /**
     * Both sizes wrap content, so the dialog is as big as the button layout.
     */
    override fun getDialogWidth(): Int = WRAP_CONTENT

    override fun getWindowHeight(): Int = WRAP_CONTENT

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // The declared type casts the inflated binding of b1f.
        val binding: ButtonBinding = DataBindingUtil.inflate(inflater, R.layout.b1f, container, false)
        binding.confirmButton.setText(android.R.string.ok)
        binding.confirmButton.setOnClickListener {
            // The result is set before the dismiss; dismissAllowingStateLoss still closes the
            // dialog after state is saved.
            setResult(-1)
            dismissAllowingStateLoss()
        }
        return binding
    }
}
