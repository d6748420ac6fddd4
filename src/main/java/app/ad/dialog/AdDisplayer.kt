package app.ad.dialog

import ad.splash.loader.SplashAdLoader
import android.content.Context
import app.media.model.ValueConsumer
import app.ad.model.AdStatusResult
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** Shows a full-screen ad on the ad screen, which reports each status of the ad to the listener. */
internal object AdDisplayer {

    /** With [readyOnly], an ad that isn't loaded yet is not shown: the listener hears an error. */
    @JvmStatic
    fun show(context: Context, request: AdActivity.AdRequest, readyOnly: Boolean, listener: ValueConsumer<AdStatus>?) {
        if (readyOnly && !SplashAdLoader.getInstance().hasHeader(request.adUnitId)) {
            listener?.accept(AdStatus.ERROR)
            return
        }
        AdActivity.startActivity(context, request) { listener?.accept(it.status) }
    }

    /** The same, for a listener that reads the whole result (the ad's request and label with its status). */
    @JvmStatic
    fun showForResult(context: Context, request: AdActivity.AdRequest, readyOnly: Boolean, listener: ValueConsumer<in AdStatusResult<AdActivity.AdRequest>>) {
        if (readyOnly && !SplashAdLoader.getInstance().hasHeader(request.adUnitId)) {
            listener.accept(AdStatusResult(request, AdStatus.ERROR, ""))
            return
        }
        AdActivity.startActivity(context, request) { listener.accept(it) }
    }
}
