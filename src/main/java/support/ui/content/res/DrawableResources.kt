/*
 * Static drawable lookup through ContextCompat, resolved with the given context's theme.
 */
package support.ui.content.res

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Loads drawables by resource id. */
object DrawableResources {
    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
