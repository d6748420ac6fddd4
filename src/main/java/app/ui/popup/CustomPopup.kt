package app.ui.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A popup window: [create] takes [contentView] (or inflates [layoutId]) and hands it to [onViewCreated]; [updateButton]
 * shows it under its anchor, [cancel] closes it.
 */
class CustomPopup {
    var focusable = false
    var outsideTouchable = false
    var context: Context? = null
    var contentView: View? = null
    var layoutId = 0
    var onViewCreated: ItemBinder? = null
    var onDismiss: PopupWindow.OnDismissListener? = null
    private var window: PopupWindow? = null

    /** Whether the popup shows. */
    val isActive: Boolean get() = window?.isShowing == true

    fun create() {
        val view = contentView ?: LayoutInflater.from(context).inflate(layoutId, null)
        window = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable).apply {
            isOutsideTouchable = outsideTouchable
            setOnDismissListener(onDismiss)
        }
        onViewCreated?.bind(view, this)
    }

    fun updateButton(anchor: View, xOffset: Int, yOffset: Int) {
        window?.showAsDropDown(anchor, xOffset, yOffset)
    }

    fun cancel() {
        window?.dismiss()
    }

    /** Binds the popup's view once it is made. */
    interface ItemBinder {
        fun bind(item: View, holder: CustomPopup)
    }
}
