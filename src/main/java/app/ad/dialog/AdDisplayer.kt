package app.ad.dialog

import ad.splash.loader.SplashAdLoader
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.media.model.ValueConsumer
import app.ad.model.AdStatusResult
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import core.base.app.common.runtime.application.ActivityLifecycleAdapter

/** Shows a full-screen ad on the ad screen, which reports each status of the ad to the listener. */
internal object AdDisplayer {

    /** With [readyOnly], an ad that isn't loaded yet is not shown: the listener hears an error. */
    @JvmStatic
    fun show(context: Context, request: AdActivity.AdRequest, readyOnly: Boolean, listener: ValueConsumer<AdStatus>?) {
        if (readyOnly && !SplashAdLoader.getInstance().hasHeader(request.adUnitId)) {
            listener?.accept(AdStatus.ERROR)
            return
        }
        start(context, request) { listener?.accept(it.status) }
    }

    /** The same, for a listener that reads the whole result (the ad's request and label with its status). */
    @JvmStatic
    fun showForResult(context: Context, request: AdActivity.AdRequest, readyOnly: Boolean, listener: ValueConsumer<in AdStatusResult<AdActivity.AdRequest>>) {
        if (readyOnly && !SplashAdLoader.getInstance().hasHeader(request.adUnitId)) {
            listener.accept(AdStatusResult(request, AdStatus.ERROR, ""))
            return
        }
        start(context, request) { listener.accept(it) }
    }

    /**
     * Starts the ad screen. Its end (closed or failed) reaches [callback] once the screen is destroyed: as it ends, the
     * screen clears the pending request and callback, so a next ad that the end shows must start after it.
     */
    private fun start(context: Context, request: AdActivity.AdRequest, callback: (AdStatusResult<AdActivity.AdRequest>) -> Unit) {
        val app = context.applicationContext as Application
        var end: AdStatusResult<AdActivity.AdRequest>? = null
        app.registerActivityLifecycleCallbacks(object : ActivityLifecycleAdapter() {
            override fun onActivityDestroyed(activity: Activity) {
                if (activity !is AdActivity) return
                app.unregisterActivityLifecycleCallbacks(this)
                Handler(Looper.getMainLooper()).post { end?.let(callback) }
            }
        })
        AdActivity.startActivity(context, request) {
            if (it.status == AdStatus.CLOSE || it.status == AdStatus.ERROR) end = it else callback(it)
        }
    }
}
