/*
 * Base for data-bound dialog fragments that refuse to show unless a gauge still has room left and
 * a network scheduler is enabled. Subclasses supply the binding through createBinding, which
 * onCreateView calls after making the dialog non-cancelable. onStart dims the background, and
 * onDestroyView calls onBindingReleased and then close as teardown hooks.
 */
package app.gold.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.base.ui.dialog.fragment.AdFragment
import app.base.ui.core.common.util.ScreenMetrics
import app.network.sync.NetworkUpdateScheduler
import app.decimal.config.Gauge

abstract class BaseBindingDialogFragment<T : ViewDataBinding> : AdFragment() {
    lateinit var binding: T

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override val themeResId: Int
        get() = ScreenMetrics.dialogThemeResId()

    override fun show(manager: FragmentManager, tag: String?) {
        val gauge = Gauge.instance
        // The model is initialised before its upperBound is read. For example, upperBound 10 and
        // value 10 leave 0, so show returns without displaying anything.
        gauge.initModel()
        // Shown only while some amount is left and the scheduler is enabled
        if (!(gauge.model.upperBound - gauge.value > 0f) || !NetworkUpdateScheduler.enabled) return
        super.show(manager, tag)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onBindingReleased()
        close()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())
        // binding is lateinit, so reading it before this assignment throws.
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun getBackgroundDrawable(): Drawable = ColorDrawable(Color.TRANSPARENT)

    open fun close() {}

    open fun onBindingReleased() {}

    abstract override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        val params = window?.attributes
        // Writing the attributes back to the window makes it apply the 0.8 dim amount.
        params?.dimAmount = 0.8f
        window?.attributes = params
    }
}
