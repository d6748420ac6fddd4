package app.launch.base

import android.content.Intent
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.vellafen.openlib.ui.SimpleStartupActivity
import core.base.app.common.runtime.application.AdConfig

// The launcher: shows the splash art that the app's DisplayConfig names under the splash-ad dialog of the start
// screen (SimpleStartupActivity), then opens its main class.
open class LaunchActivity : SimpleStartupActivity() {

    private val displayConfig get() = (application as AdConfig).delegate.displayConfig

    override fun oOOo000O() {
        val art = displayConfig.size
        setContentView(FrameLayout(this).apply {
            setBackgroundResource(art.width)
            addView(ImageView(this@LaunchActivity).apply { setImageResource(art.height) },
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        })
    }

    override fun ooO0oOo(): Int {
        startActivity(Intent(this, displayConfig.classSupplier.call()))
        return 0
    }
}
