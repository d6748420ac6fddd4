package previewThread.core.common.utils

import android.widget.ImageView
import com.bumptech.glide.Glide

object CoroutineUtils {
    /** Shows the image resource [resId] in [view]. */
    @JvmStatic
    fun loadImage(view: ImageView, resId: Int) {
        Glide.with(view).load(resId).into(view)
    }
}
