package app.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import com.google.gson.Gson
import com.qq.e.base.IOutApp
import com.tz.gg.kits.kl.KHReceiver
import core.text.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.helper2.LogHelper
import ad.splash.loader.SplashAdLoader
import app.banner.host.ActivityBannerHost
import app.ui.holder.LottieViewHolder
import app.kots.DialogHost
import sdk.security.strings.codec.impl.ByteStringCodec
import app.popup.scenes.AdRequestParams
import app.cache.store.DelayedFinishTask
import app.cache.store.SessionEventHandler
import core.framework.ui.base.page.host.PageHostActivity
import app.log.core.util.event.logger.EventLogger
import sdk.widget.tracker.impl.activity.helper.ViewTracker

class SplashActivity : PageHostActivity(), KHReceiver.MessageListener, DialogHost, IOutApp {
    private val receiver: KHReceiver by lazy { KHReceiver(StringDecoder.decode(byteArrayOf(), 37), this) }

    private val enabled = AtomicBoolean(true)
    private var adJob: Job? = null
    override fun setEnabled(value: Boolean) {
        enabled.set(value)
    }
    override fun isEnabled(): Boolean = enabled.get()
    override fun onMessage(message: String) {
        finish()
    }

    fun getParams(adRequestParams: AdRequestParams?): MutableMap<String, String> {
        return HashMap<String, String>().apply {
            this[StringDecoder.decode(byteArrayOf(), 112)] = adRequestParams?.flowKey ?: ByteStringCodec.decode(byteArrayOf(), 127)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        receiver.bindLifecycle(this)

        lifecycleScope.launch {
            whenResumed {
                EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), 130), ByteStringCodec.decode(byteArrayOf(), 166))
                delay(500)
                EventLogger.logEvent(ByteStringCodec.decode(byteArrayOf(), 247), ByteStringCodec.decode(byteArrayOf(), 165))
                ViewTracker.forActivity(this@SplashActivity).runWhenReady(Runnable {
                    LogHelper.logInfo(ByteStringCodec.decode(byteArrayOf(), 8), StringDecoder.decode(byteArrayOf(), 41))
                    val pageId = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 37))
                    val mAdParams = Gson().fromJson(intent.getStringExtra(ByteStringCodec.decode(byteArrayOf(), 67)), AdRequestParams::class.java)
                    if (pageId.isNullOrEmpty()) {
                        finish()
                        return@Runnable
                    }
                    if (!SplashAdLoader.getInstance()
                            .hasHeader(pageId)
                        ) {
                        finish()
                        return@Runnable
                    }
                    val adTimeOutTime = 5000L
                    LogHelper.logInfo(
                        StringDecoder.decode(byteArrayOf(), 152),
                        StringDecoder.decode(byteArrayOf(), 227) + "5000"
                    )
                    adJob = lifecycleScope.launch(
                        Dispatchers.Main,
                        block = DelayedFinishTask(this@SplashActivity, adTimeOutTime)
                    )
                    SplashAdLoader.getInstance().loadSplash(
                        pageId,
                        viewGroup = ActivityBannerHost(this@SplashActivity),
                        activity = this@SplashActivity,
                        listener = LottieViewHolder(),
                        iEvent = SessionEventHandler(this@SplashActivity, mAdParams)
                    )
                })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adJob?.cancel()
        adJob = null
    }

    fun getScreenType(): Int {
        return 2
    }

    fun onAdClosed() {
    }

    companion object {
        const val ZERO: Int = 0

        /** Starts the hot splash over [activity] for the ad position [pageId]. */
        fun start(activity: Activity, pageId: String) = activity.startActivity(
            Intent(activity, SplashActivity::class.java).putExtra(StringDecoder.decode(byteArrayOf(), 37), pageId)
        )

        init {
            // decoded once when the class is loaded
            ByteStringCodec.decode(byteArrayOf(), 33)
            StringDecoder.decode(byteArrayOf(), 84)
            StringDecoder.decode(byteArrayOf(), 45)
        }
    }
}
