package support.res

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

object FontLoader {
    /** The font resource [resId], or null when it can't be loaded. */
    @JvmStatic
    fun loadFont(context: Context, resId: Int): Typeface? = ResourcesCompat.getFont(context, resId)
}
