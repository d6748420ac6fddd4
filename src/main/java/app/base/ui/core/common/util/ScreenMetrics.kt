package app.base.ui.core.common.util

/** The screen width and the window settings of the app's dialogs. */
object ScreenMetrics {
    @JvmStatic
    fun screenWidth(): Int = android.content.res.Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun dialogThemeResId(): Int = android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar

    @JvmStatic
    fun getScreenWidth(): Int = android.content.res.Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = android.content.res.Resources.getSystem().displayMetrics.heightPixels

    /** A route step's page animation: none (0), as the twin factories pass it. */
    @JvmStatic
    fun animRes(): Int = 0
}
