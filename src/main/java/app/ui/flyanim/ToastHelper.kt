/*
 * Builds and shows a custom toast from the app-wide context. A layout is inflated, and its
 * nine-patch background and its icon are tinted from color resources. The text takes its typeface,
 * size and color from ToastSettings, and the finished view replaces the toast's default content.
 * ToastSettings also holds the shared lastToast, so each new toast can cancel the one shown before
 * it when queueing is off.
 */
package app.ui.flyanim

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.core.di.AppComponentHolder
import net.gandroidkuj.ujbctseasy.R
import settingsStore.toast.style.ToastSettings
import support.ui.content.res.DrawableResources

object ToastHelper {

    /**
     * Shows [message] in a custom toast with the default icon.
     *
     * @param message The message to show.
     * The other parameters are not used.
     */
    fun show(message: String, targetView: View? = null, withIcon: Boolean = true, duration: Int = Toast.LENGTH_SHORT) {
        val context =
            AppComponentHolder.baseAppComponent.context()
        val typeface: Typeface = ToastSettings.loadedTypeface
        val iconObject: Drawable? = DrawableResources.getDrawable(context, R.drawable.orw)
        val backgroundColor = ContextCompat.getColor(context, R.color.n8u)
        val textColor = ContextCompat.getColor(context, R.color.gj7)
        // The text given here is never displayed, because setView below replaces the toast's
        // content; the length is always short.
        val toast = Toast.makeText(context, "", Toast.LENGTH_SHORT)
        val view =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.q2r, null)
        val imageView = view.findViewById<ImageView>(R.id.uqs)
        val textView = view.findViewById<TextView>(R.id.w09)
        val background = DrawableResources.getDrawable(context, R.drawable.if9)
        // The cast throws ClassCastException if this drawable resource is not a nine-patch, so the
        // resource must stay one.
        background as NinePatchDrawable
        background.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN)
        view.background = background

        // Throws IllegalArgumentException whenever the icon drawable cannot be loaded, whatever
        // withIcon is set to.
        val icon =
            iconObject ?: throw IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true")

        // Set the icon.
        if (ToastSettings.tintIcon) {
            // SRC_IN keeps the icon's shape and fills it with the text color, so the icon matches
            // the text.
            icon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
        }
        imageView.background = icon

        // Set values to views.
        textView.text = message
        textView.setTextColor(textColor)
        textView.typeface = ToastSettings.currentTypeface
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ToastSettings.textSize.toFloat())

        toast.setView(view)

        // With queueing off, the previous toast is cancelled before this one shows, so only the
        // newest stays visible; with queueing on, lastToast is left as it was.
        if (!ToastSettings.allowQueue) {
            ToastSettings.lastToast?.cancel()
            ToastSettings.lastToast = toast
        }

        toast.show()
    }
}
