/*
 * A wallet balance view that inflates its bound layout, hides itself when AppConfig reports
 * restricted mode, and paints its container with a rounded rectangle. The fill colour comes from
 * attribute 0 parsed as a colour string, and becomes 0 (transparent) when it is empty or cannot be
 * parsed. The corner radius is 16dp, converted with the display density of an Application taken
 * from ContextHolder, or found by reflection and then stored back there. setUserGold animates from
 * the number currently shown to the new value over one second, with each frame handled by a
 * listener that receives this view.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.animation.ValueAnimator
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.cache.mapping.AppConfig
import app.shape.drawable.builder.ContextHolder
import app.shape.drawable.builder.ShapeBuilder
import app.ui.common.lib.databinding.CommonUserWalletViewBinding
import app.ui.header.WalletBalanceListener
import net.gandroidkuj.ujbctseasy.R
import support.strings.StringDecoder
import util.ktx.text.number.toSafeFloat

class CommonUserWalletView : ConstraintLayout {
    val binding: CommonUserWalletViewBinding
    private var colorString: String

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val inflater = LayoutInflater.from(context)
        binding = CommonUserWalletViewBinding.inflate(inflater, this, true)
        visibility = if (AppConfig.isRestrictedMode()) GONE else VISIBLE

        val array = context.obtainStyledAttributes(attrs, R.styleable.CommonUserWalletView)
        colorString = array.getString(0) ?: StringDecoder.decode(byteArrayOf(), 147)
        val container = binding.container
        val builder = ShapeBuilder()
        builder.shape = GradientDrawable.RECTANGLE
        // Color.parseColor throws on unknown formats; the catch turns that into 0, a fully
        // transparent fill, so inflation does not fail.
        builder.solidColor = if (colorString.isNotEmpty()) {
            try {
                Color.parseColor(colorString.trim())
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        } else {
            0
        }

        // Without a registered application the context is looked up by reflection
        var application: Application? = ContextHolder.application
        if (application == null) {
            Log.w("DrawableBuilder", "reflectContext called")
            // The two reflective lookups are tried in order; if both throw, construction fails
            // with IllegalStateException.
            application = try {
                Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    Class.forName("android.app.AppGlobals").getMethod("getInitialApplication").invoke(null) as Application
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    throw IllegalStateException("reflect Context error,\u9ad8\u7248\u672c\u5e9f\u5f03\u53cd\u5c04\u540e\u5efa\u8bae\u81ea\u5df1\u8d4b\u503c")
                }
            }
            // Storing the result lets later views skip the reflective lookup.
            ContextHolder.application = application
        }
        val resources = application.resources
        // For example, at density 2.0 the radius is 32 pixels.
        builder.cornerRadius = 16f * resources.displayMetrics.density

        val drawable = GradientDrawable()
        drawable.setColor(builder.solidColor)
        val radius = builder.cornerRadius
        if (radius != 0f) {
            drawable.setCornerRadius(radius)
        }
        drawable.setShape(builder.shape)
        container.background = drawable
        array.recycle()
    }

    fun setUserGold(value: Float) {
        // If toSafeFloat returns null, the animation starts from 0.
        val oldValue = binding.goldText.text.toString().toSafeFloat() ?: 0f
        ValueAnimator.ofFloat(oldValue, value).apply {
            duration = 1000
            addUpdateListener(WalletBalanceListener(this@CommonUserWalletView))
            start()
        }
    }
}
