package settingsStore.toast.style

import android.graphics.Typeface
import android.widget.Toast

/** Settings of the app's custom toasts: typeface, text size, icon tint, and whether toasts queue or replace the last one. */
object ToastSettings {
    @JvmField
    val loadedTypeface: Typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL)

    @JvmField
    var currentTypeface: Typeface = loadedTypeface

    @JvmField
    var textSize = 16

    @JvmField
    var tintIcon = true

    @JvmField
    var allowQueue = true

    @JvmField
    var lastToast: Toast? = null
}
