/*
 * An error dialog built from a title and message that newInstance bundles; its OK button reports
 * -3 and closes it.
 */
package com.facecam.core.camera.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ui.dialog.fragment.AdFragment
import com.facecam.core.result.databinding.MagicDialogBinding

/** Tells that an effect could not be made: its title and message, and an OK button (result -3). */
class MagicErrorDialog : AdFragment() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = MagicDialogBinding.inflate(inflater, container, false)
        // requireArguments throws if the dialog was made without newInstance; a missing key gives
        // null, which shows as empty text.
        binding.tvTitle.text = requireArguments().getString(TITLE)
        binding.tvMessage.text = requireArguments().getString(MESSAGE)
        // The shared dialog layout's progress bar has no use here.
        binding.progress.visibility = View.GONE
        binding.btnOk.setOnClickListener {
            // The result is set before the dismiss; dismissAllowingStateLoss still closes the
            // dialog after the activity has saved its state.
            setResult(-3)
            dismissAllowingStateLoss()
        }
        return binding
    }

    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"

        fun newInstance(title: String, message: String) = MagicErrorDialog().apply {
            arguments = Bundle().apply {
                putString(TITLE, title)
                putString(MESSAGE, message)
            }
        }
    }
}
