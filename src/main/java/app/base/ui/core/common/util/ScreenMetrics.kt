package app.base.ui.core.common.util

/** The screen width, the window settings of the app's dialogs and the padding of the ads in web articles. */
object ScreenMetrics {
    @JvmStatic
    fun screenWidth(): Int = android.content.res.Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun dialogThemeResId(): Int = android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar

    @JvmStatic
    fun getScreenWidth(): Int = android.content.res.Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = android.content.res.Resources.getSystem().displayMetrics.heightPixels

    /** The side padding of an ad box inside a web article: 16 dp. */
    @JvmStatic
    fun horizontalPadding(): Int = (16 * android.content.res.Resources.getSystem().displayMetrics.density).toInt()

    /** A route step's page animation: none (0), as the twin factories pass it. */
    @JvmStatic
    fun animRes(): Int = 0
}
