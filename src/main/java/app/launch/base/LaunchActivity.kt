package app.launch.base

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import core.base.app.common.runtime.application.AdConfig

// The launcher: shows the splash art that the app's DisplayConfig names, then opens its main class.
open class LaunchActivity : AppCompatActivity() {

    private val handler = Handler(Looper.getMainLooper())
    private val openMain = Runnable {
        startActivity(Intent(this, displayConfig.classSupplier.call()))
        finish()
    }

    private val displayConfig get() = (application as AdConfig).delegate.displayConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val art = displayConfig.size
        setContentView(FrameLayout(this).apply {
            setBackgroundResource(art.width)
            addView(ImageView(this@LaunchActivity).apply { setImageResource(art.height) },
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        })
        handler.postDelayed(openMain, SPLASH_MILLIS)
    }

    override fun onDestroy() {
        handler.removeCallbacks(openMain)
        super.onDestroy()
    }

    companion object {
        const val SPLASH_MILLIS = 1000L
    }
}
