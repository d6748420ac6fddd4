/*
 * Takes an image path from the launching intent and compresses that image through the shared
 * FaceConfig instance. It then shows an AdDialogFragment for the path and current type. Each
 * result the dialog emits runs NavigateAndFinishAction on this activity. All of this runs inside
 * configureWindow, after the same transparent, edge-to-edge window setup used by other hosts.
 */
package photo.scan.page

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.camera.face.FaceConfig
import app.camera.media.LogHelper
import app.camera.progress.AdDialogFragment
import app.camera.progress.NavigateAndFinishAction
import core.framework.ui.base.page.host.PageHostActivity
import com.strings.codec.runtime.core.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import support.text.TextDecoder

@Route(path = "/photo/scan")
class PhotoScanActivity : PageHostActivity() {
    /**
     * Starts as an empty string and becomes null when the intent carries no such extra.
     */
    var imagePath: String? = ""

    override fun configureWindow() {
        window.apply {
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes = attributes.apply {
                    layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }
        // Overwrites the flags set above, leaving light status bar icons and fullscreen layout.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        imagePath = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 183))

        LogHelper.logger.debug(StringDecoder.decode(byteArrayOf(), 40) + imagePath)

        // Compression is skipped when the path is null, but the dialog below is still shown.
        imagePath?.also {
            FaceConfig.instance.compress(this, it)
        }

        // The dialog gets the possibly null path and FaceConfig's current type value; only onNext
        // is handled.
        AdDialogFragment.newInstance(imagePath, FaceConfig.instance.type.value)
            .showForResult(supportFragmentManager, TextDecoder.decode(byteArrayOf(), 251))
            .subscribeBy(onNext = NavigateAndFinishAction(this@PhotoScanActivity))
    }

}
