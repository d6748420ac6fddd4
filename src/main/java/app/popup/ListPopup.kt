/*
 * Shows a list of theme packs in a popup window built once at construction, with a recycler view
 * and thumbnail adapter. The window spans the full screen width and 70% of its height. The touch
 * interceptor calls dismiss on an outside touch. Dismiss then sets the activity window's alpha
 * back to fully opaque and notifies an optional listener.
 */
package app.popup

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.core.common.util.ScreenMetrics
import app.background.holder.ThumbnailAdapter
import app.background.model.ThemePack
import net.gandroidkuj.ujbctseasy.R

/**
 * List Popup
 *
 * @property activity Actividad de androide utilizada para la interfaz de usuario
 */
class ListPopup(val activity: Activity, val items: MutableList<ThemePack>) : PopupWindow() {
    lateinit var adapter: ThumbnailAdapter
    lateinit var recycler: RecyclerView
    var dismissListener: DismissListener? = null

    init {
        val viewer = LayoutInflater.from(activity)
            .inflate(R.layout.ni3, null)

        recycler = viewer.findViewById(R.id.gjx)

        recycler.run {
            layoutManager = LinearLayoutManager(activity)
            // The adapter is kept on the popup as well as set on the recycler, so callers can
            // reach it through the adapter field.
            this@ListPopup.adapter = ThumbnailAdapter(activity, items)
            this.adapter = this@ListPopup.adapter
        }

        contentView = viewer
        width = ScreenMetrics.getScreenWidth()
        // A 2000-pixel-tall screen gives 1400, and toInt drops any fraction.
        height = (ScreenMetrics.getScreenHeight() * 0.7).toInt()
        setBackgroundDrawable(ColorDrawable())
        isOutsideTouchable = true
        isFocusable = true
        setTouchInterceptor(
            DismissTouchListener(this))
    }

    /**
     * Dimiss la popup, restaura la opacidad de la ventana y avisa al listener
     */
    override fun dismiss() {
        super.dismiss()
        activity.window.attributes = activity.window.attributes.apply {
            alpha = 1f
        }
        // Runs after the alpha reset, so the listener sees the window already opaque.
        dismissListener?.onDismiss()
    }

    interface DismissListener {
        fun onDismiss()
    }
}
