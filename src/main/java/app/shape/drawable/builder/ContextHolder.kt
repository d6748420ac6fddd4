package app.shape.drawable.builder

import android.app.Application

/** The application that shape drawables take their resources from, once known. */
object ContextHolder {
    @JvmStatic
    var application: Application? = null
}
