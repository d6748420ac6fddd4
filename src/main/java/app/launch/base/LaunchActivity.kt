package app.launch.base

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import app.cache.store.ui.CacheConfig
import app.cache.store.ui.LoadCompleteObserver
import app.ui.animation.NewsStateHolder
import com.drakeet.purewriter.ObscureLifecycleEventObserverWrapper
import com.tz.gg.zz.lock.empty.NewsState
import com.vellafen.openlib.ui.SimpleStartupActivity
import core.base.app.common.runtime.application.AdConfig
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// The launcher: shows the splash art that the app's DisplayConfig names under the splash-ad dialog of the start
// screen (SimpleStartupActivity), then opens its main class. While it lives it is on the app's event bus
// (CacheConfig) and, once the news content has loaded (LoadCompleteObserver), adds the charging animation page.
open class LaunchActivity : SimpleStartupActivity() {

    private val displayConfig get() = (application as AdConfig).delegate.displayConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(ObscureLifecycleEventObserverWrapper(CacheConfig(this, lifecycle)))
        NewsStateHolder.newsState.observe(this, LoadCompleteObserver(this))
    }

    /** The news content's state, as the bus brings it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewsState(state: NewsState) = NewsStateHolder.updateState(state)

    /** The parameters of a launcher event, with its code. */
    fun buildParamMap(code: Int): Map<String, String> = mapOf("code" to code.toString())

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

    companion object {
        const val typeDefault = 0
    }
}
