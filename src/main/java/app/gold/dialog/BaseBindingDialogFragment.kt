package app.gold.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.base.ui.core.fragment.AdFragment
import app.base.ui.core.util.screen.ScreenMetrics
import app.network.sync.NetworkUpdateScheduler
import app.decimal.config.Gauge

abstract class BaseBindingDialogFragment<T : ViewDataBinding> : AdFragment() {
    lateinit var binding: T

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun getWindowStyle(): Int = ScreenMetrics.windowStyle()

    override fun getThemeResId(): Int = ScreenMetrics.themeResId()

    override fun show(manager: FragmentManager, tag: String?) {
        val gauge = Gauge.holder.get()
        gauge.refresh()
        val state = gauge.state
        // Shown only while some amount is left and the scheduler is enabled
        if (!(state.maxAmount - state.usedAmount > 0f) || !NetworkUpdateScheduler.enabled) return
        super.show(manager, tag)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        close()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())
        binding = createBinding(inflater, container)
        return binding
    }

    override fun getBackgroundDrawable(): Drawable = ColorDrawable(Color.TRANSPARENT)

    override fun close() {}

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        val params = window?.attributes
        params?.dimAmount = 0.8f
        window?.attributes = params
    }
}
