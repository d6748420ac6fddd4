// Stand-in for the vimedia mediation SDK's ADManager (not served): loads a placeholder ad for a position
// name at once (no network), keeps it ready until shown, shows it as a solid view in a container and
// reports load, show, click, close and reward to the listeners as the SDK would.
package com.vimedia.ad.common

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import ad.contract.AdViewContract
import com.adsdk.ad.callback.AdError
import app.model.ad.error.AdError as LoadError
import com.adsdk.ad.callback.listener.AdCallbackListener
import com.adsdk.ad.callback.listener.AdLoadListener
import java.util.concurrent.atomic.AtomicInteger

class ADManager private constructor() {
    private val ready = LinkedHashMap<String, ADParam>()
    private val showing = LinkedHashMap<ADParam, AdCallbackListener?>()
    private val ids = AtomicInteger()
    private val main = Handler(Looper.getMainLooper())
    private var app: Context? = null

    /** The SDK's listener of every ad's load result, status, open and close (its detailed log). */
    interface ooO0o0Oo {
        fun o000O(param: ADParam, result: ADDefine.ADResult, error: LoadError?)
        fun o0oOooOO(param: ADParam)
        fun ooO0o0Oo(param: ADParam)
        fun oOOOo0Oo(param: ADParam, adItemStaus: Int)
    }

    private var logListener: ooO0o0Oo? = null

    fun setADListener(listener: ooO0o0Oo?) { logListener = listener }

    /** Position names that get no fill (none unless a test's own call adds one). */
    val noFill = HashSet<String>()

    fun init(application: Application) { app = application }

    fun context(): Context = app ?: Class.forName("android.app.ActivityThread")
        .getMethod("currentApplication").invoke(null) as Context

    fun isADReady(name: String): Boolean = ready[name]?.let { !it.isDiscarded() } ?: false

    fun getReadyParam(name: String): ADParam? = ready[name]

    fun loadAD(name: String, listener: AdLoadListener?) = loadAD(name, listener, 0, 0)

    /** Loads one placeholder ad for [name]; the result comes on the main thread. */
    fun loadAD(name: String, listener: AdLoadListener?, width: Int, height: Int) {
        main.post {
            if (name in noFill) {
                val failed = ADParam(name, "plaque", ids.incrementAndGet())
                failed.setStatusLoadFail(LoadError("-1", "no fill"))
                logListener?.oOOOo0Oo(failed, ADParam.ADItemStaus_LoadFail)
                logListener?.o000O(failed, ADDefine.ADResult.FAIL, failed.loadError)
                listener?.reportLoad(null, AdError(-1, "no fill"))
                listener?.finishLoad()
                return@post
            }
            val param = ADParam(name, if (width > 0 || height > 0) "native" else "plaque", ids.incrementAndGet())
            param.setStatusLoadSuccess()
            ready[name] = param
            logListener?.oOOOo0Oo(param, ADParam.ADItemStaus_LoadSuccess)
            logListener?.o000O(param, ADDefine.ADResult.SUCCESS, null)
            listener?.reportLoad(param, null)
            listener?.onLoadSuccess(param)
            listener?.finishLoad()
        }
    }

    fun loadADCallback(name: String, listener: AdLoadListener?) {}

    /** Shows the ready ad of [name] through [container] as a solid view; a tap on it is a click. */
    fun showAD(name: String, container: AdViewContract?, listener: AdCallbackListener?): Boolean {
        val param = ready[name]?.takeIf { !it.isDiscarded() }
        if (param == null) {
            listener?.onShowError(null, AdError(-2, "not ready"))
            return false
        }
        val context = container?.getActivity()
        if (container != null && context != null) {
            val view = TextView(context).apply {
                text = "Ad"
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                setBackgroundColor(Color.rgb(0x33, 0x88, 0xCC))
                setOnClickListener { click(param) }
            }
            view.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            container.addADView(view, name)
        }
        showing[param] = listener
        param.onADShow()
        return true
    }

    /** The listener of a native ad that the app draws itself; it hears the ad's show, click and close. */
    fun registerNative(param: ADParam, listener: AdCallbackListener?) {
        showing[param] = listener
    }

    fun onShown(param: ADParam) {
        ready.remove(param.positionNameOrigin, param)
        logListener?.oOOOo0Oo(param, ADParam.ADItemStaus_Opened)
        logListener?.ooO0o0Oo(param)
        showing[param]?.onShow(param)
    }

    /** A tap on the ad. */
    fun click(param: ADParam) { showing[param]?.onClick(param) }

    /** The ad is closed; a video ad watched to the end gives its reward first. */
    fun closeAD(param: ADParam, rewarded: Boolean = false) {
        val listener = showing.remove(param)
        if (rewarded) listener?.onReward(param)
        param.setStatusClosed()
        logListener?.oOOOo0Oo(param, ADParam.ADItemStaus_Closed)
        logListener?.o0oOooOO(param)
        listener?.onClose(param)
    }

    fun showing(): List<ADParam> = showing.keys.toList()

    companion object {
        private val shared by lazy { ADManager() }

        @JvmStatic
        fun getInstance(): ADManager = shared
    }
}
