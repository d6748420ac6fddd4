/*
 * A toolbar header view that inflates its bound layout into itself and configures it from the
 * CommonHeaderToolbar styleable attributes: a background drawable, white when unset, and an
 * integer style that decides whether the wallet and menu views are shown. Click handlers for the
 * menu and wallet views are attached once at construction to listener objects that receive this
 * toolbar. Callers register a ToolbarListener through the public field or its setter, and balance
 * updates are forwarded to the embedded wallet view.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.common.lib.databinding.CommonHeaderToolbarBinding
import app.ui.header.ToolbarBackClickListener
import app.ui.header.ToolbarMenuClickListener
import net.gandroidkuj.ujbctseasy.R

class CommonHeaderToolbar  constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0){

    private lateinit var binding: CommonHeaderToolbarBinding
    private var backgroundDrawable: Drawable
    private var style: Int = 0

    init {
        val inflater = LayoutInflater.from(context)
        binding = CommonHeaderToolbarBinding.inflate(inflater, this, true)

        // Index 0 is read as the background and index 1 as the style, so the styleable's attribute
        // order must match these reads.
        val array = context.obtainStyledAttributes(attrs, R.styleable.CommonHeaderToolbar)
        backgroundDrawable = array.getDrawable(0)
            ?: ColorDrawable(Color.WHITE)
        // With no style attribute the value is 0, so the wallet is hidden and the menu is shown.
        style = array.getInt(1, 0)

        // mode 0 hides the wallet, mode 2 hides the menu view
        binding.walletView.visibility = if (style == 0) View.GONE else View.VISIBLE
        binding.menuView.visibility = if (style == 2) View.GONE else View.VISIBLE
        binding.container.background = backgroundDrawable
        // Recycled only after both reads; the array must not be read after this call.
        array.recycle()

        binding.menuView.setOnClickListener(ToolbarMenuClickListener(this))
        binding.walletView.setOnClickListener(ToolbarBackClickListener(this))
    }

    interface ToolbarListener {
        fun onBackClick()
        fun onWalletClick()
    }

    @JvmField
    var listener: ToolbarListener? = null

    val walletView: CommonUserWalletView
        get() = binding.walletView

    fun setToolbarListener(listener: ToolbarListener) {
        this.listener = listener
    }

    fun setWalletBalance(value: Float) {
        binding.walletView.setUserGold(value)
    }
}
