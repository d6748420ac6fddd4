/*
 * Shows a dialog sized to the full screen over a transparent background, which the user cannot
 * close. The base class calls createBinding to inflate the wi6 layout and keep its binding, then
 * takes the window size from getWindowHeight and getDialogWidth. onActivityCreated runs once the
 * dialog exists and switches off every way for the user to close it.
 */
package app.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.ui.dialog.fragment.AdFragment
import app.base.ui.core.common.util.ScreenMetrics
import app.ui.feature.popup.databinding.DialogWi6Binding
import net.gandroidkuj.ujbctseasy.R

class BlockingDialogFragment : AdFragment() {
    lateinit var binding: DialogWi6Binding

    override fun getBackgroundDrawable(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val view = DataBindingUtil.inflate<DialogWi6Binding>(inflater, R.layout.wi6, container, false, null)
        binding = view
        return view
    }

    override fun onViewInflated() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after the super call so the dialog already exists. The three settings stop
        // cancel, outside taps and the back key from closing it, so it stays open until code
        // dismisses it.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackPressListener())
    }

    override fun getWindowHeight(): Int {
        return ScreenMetrics.getScreenHeight()
    }

    override fun getDialogWidth(): Int {
        return ScreenMetrics.getScreenWidth()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
