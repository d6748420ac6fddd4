package com.vellafen.apiimpl.ad

import ad.logging.AdViewManager
import ad.status.AdRequest
import ad.status.AdSpec
import app.ad.base.SimpleAdLoader
import app.ad.binding.AdSessionBinder
import app.ad.host.HostContainer
import app.ad.host.OverlayHandler
import app.ad.model.AdStatusResult
import app.banner.render.BannerRenderer
import app.media.model.ValueConsumer
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADManager
import java.lang.ref.SoftReference

/**
 * One ad request on its way to the screen: loads the ad of [spec], shows it in its host (drawn by a
 * renderer, or by the SDK itself where the request has none) and reports each step to [onStatus].
 */
class AdSession(
    val request: AdRequest,
    val spec: AdSpec,
    private val onStatus: ValueConsumer<AdStatusResult<AdRequest>>,
) : OverlayHandler {
    private val viewManager = AdViewManager()
    private val loader = SimpleAdLoader(request, spec, AdSessionBinder(this))
    private var host: HostContainer? = null
    private var renderer: BannerRenderer? = null
    private var closed = false

    fun attach(host: HostContainer, fallback: BannerRenderer?, primary: BannerRenderer?) {
        this.host = host
        renderer = primary ?: fallback
        viewManager.viewRef = SoftReference(host)
        loader.startLoad()
    }

    /** A status of the loader: reported to the caller; a loaded ad goes on screen, a closed one away. */
    fun updateStatus(status: AdStatus, msg: String) {
        if (closed) return
        status.toApiStatus()?.let { onStatus.accept(AdStatusResult(request, it, msg)) }
        when (status) {
            AdStatus.LOAD_SUCCESS -> host?.let { h ->
                val r = renderer
                if (r != null) showAd(h, r) else ADManager.getInstance().showAD(spec.name, viewManager, loader)
            }
            AdStatus.CLOSE -> close()
            AdStatus.ERROR -> loader.release()
            else -> {}
        }
    }

    override fun showAd(host: HostContainer, renderer: BannerRenderer): Boolean = showAdOverlay(host, renderer, renderer)

    /** Shows the loaded ad in [host], drawn by [renderer], or by [mux] where the ad is a template (mode 4). */
    override fun showAdOverlay(host: HostContainer, mux: BannerRenderer, renderer: BannerRenderer): Boolean {
        val ad = loader.adInfo ?: return false
        val parent = host.parent ?: return false
        val info = ad.onReady(parent.context, spec.name, request.listener, loader)
        val view = (if (info.pageCount == 4) mux else renderer).createView(parent.context, parent, info)
        viewManager.viewRef = SoftReference(host)
        viewManager.addADView(view, spec.name)
        host.addView(view)
        ADManager.getInstance().registerNative(ad.adParam, loader)
        ad.viewLaidOut()
        return true
    }

    override fun close() {
        if (closed) return
        closed = true
        loader.release()
        host?.close()
    }
}
