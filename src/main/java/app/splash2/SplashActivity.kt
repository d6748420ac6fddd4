/*
 * Splash screen built on SimpleStartupActivity. One hook sets up an immersive full-screen window,
 * records the launch source when the activity is started with URI data and inflates the layout.
 * Another returns an empty array. A third starts the splash ad load and navigates onward, passing
 * a flag that says whether redirectUrl is set.
 */
package app.splash2

import android.view.View
import android.view.WindowManager
import ad.splash.loader.SplashAdLoader
import app.cache.mapping.AppConfig
import app.main.core.ad.slot.AdSlot
import app.ui.flyanim.SourceManager
import app.main.core.feedback.FeedbackCoroutine
import com.mc.cpyr.lib_common.utils.Source
import com.vellafen.openlib.ui.SimpleStartupActivity
import net.gandroidkuj.ujbctseasy.R
import text.decoder.StringDecoder

/**
 * 开屏页面
 */
class SplashActivity : SimpleStartupActivity() {

    @JvmField
    var redirectUrl: String = ""

    override fun oOOo000O() {
        val decorView = window.decorView
        // Hides the status and navigation bars; the sticky immersive flag makes them reappear only
        // briefly after a swipe.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        // Cutout modes exist only from API 28, and SHORT_EDGES lets the layout extend into the
        // notch area.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }

        val data = intent.data
        // Only an intent carrying a URI with a scheme marks the source as UNLOCK; a plain launch
        // leaves it unchanged.
        if (data != null && data.scheme != null) {
            // 拉起的
            SourceManager.setSource(Source.UNLOCK)
        }

        setContentView(R.layout.ts4)
    }

    override fun oOoOoOOo(): Array<String>? {
        val code = FeedbackCoroutine.CODE
        // Both branches return an empty array, so the result does not depend on restricted mode.
        return if (AppConfig.isRestrictedMode()) {
            emptyArray<String>()
        } else {
            arrayOf<String>()
        }
    }

    override fun ooO0oOo(): Int {
        // The splash ad load is started before the navigation request is built.
        SplashAdLoader.getInstance().loadSplash(AdSlot.SPLASH)
        oOO0O0.oooo0O0o.ooO0o0Oo.ooO0o0Oo.oOOOo0Oo.ooO0o0Oo.oOOOo0Oo()
            .ooO0o0Oo(StringDecoder.decode(byteArrayOf(), 155))
            .withBoolean(StringDecoder.decode(byteArrayOf(), 165), redirectUrl.isNotEmpty())
            .navigation()
        return 0
    }
}
