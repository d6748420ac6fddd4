/*
 * Hosts a fragment found through ARouter inside a full-screen, edge-to-edge window.
 * configureWindow first makes the status bar transparent and lets content draw under it and into
 * display cutouts. It then puts the routed fragment into the activity's content view with a fade
 * transition.
 */
package magic.camera.result

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import core.framework.ui.base.page.host.PageHostActivity
import support.text.TextDecoder

@Route(path = "/magic/camera/result/main")
class CameraResultActivity : PageHostActivity() {

    override fun configureWindow() {
        window.apply {
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // The cutout mode field exists only from API 28, so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes = attributes.apply {
                    layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }
        // Assigning replaces the flags set above instead of adding to them, so the final set is
        // light status bar icons plus fullscreen layout, without LAYOUT_STABLE.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        (ARouter.getInstance().build(TextDecoder.decode(byteArrayOf(), 51))
                .navigation() as? Fragment)
            ?.also { fragment ->
                supportFragmentManager.beginTransaction().apply {
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    // A route that does not yield a Fragment gives null from the cast, and no
                    // transaction starts; the tag is the fragment's simple class name.
                    replace(android.R.id.content, fragment, fragment.javaClass.simpleName)
                    commit()
                }
            }
    }
}
