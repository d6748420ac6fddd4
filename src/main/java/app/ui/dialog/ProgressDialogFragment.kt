/*
 * Shows a non-cancelable progress dialog on a transparent background with a custom indeterminate
 * spinner and two buttons. createBinding assigns the lateinit binding. onActivityCreated later
 * uses that binding to set the spinner drawable and to attach click handlers through
 * setOnClickDebounced. Each handler passes a DialogInterface button constant to onClearResult and
 * then dismisses.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ui.dialog.fragment.AdFragment
import app.account.session.setOnClickDebounced
import app.ui.main.screen.databinding.ProgressDialogBinding
import app.widget.progress.drawable.spinner.indeterminate.AdPriorityQueue

class ProgressDialogFragment : AdFragment() {

    lateinit var binding: ProgressDialogBinding

    override fun onClearResult() {
    }

    override fun getBackgroundDrawable(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding? {
        return ProgressDialogBinding.inflate(inflater, container, false)
            .also { binding = it }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // Cancel and outside-touch dismissal are turned off, so the button handlers below are the
        // dismissal path shown here.
        dialog?.setOnKeyListener(BackKeyListener())

        val ravel_progress_2 = AdPriorityQueue()
        // A new AdPriorityQueue is created on each call and replaces the bar's default
        // indeterminate drawable.
        binding.pb.setIndeterminateDrawable(ravel_progress_2)


        binding.btnPurchase.setOnClickDebounced {
            onClearResult(DialogInterface.BUTTON_NEGATIVE)
            dismissAllowingStateLoss()
        }
        binding.btnCancel.setOnClickDebounced {
            // Cancel reports BUTTON_POSITIVE before dismissing, with state loss allowed.
            onClearResult(DialogInterface.BUTTON_POSITIVE)
            dismissAllowingStateLoss()
        }
    }

}
