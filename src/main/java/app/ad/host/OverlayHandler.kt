/*
 * Declares showing one or two renderers on a host, reporting success, and closing.
 */
package app.ad.host

import app.banner.render.BannerRenderer

interface OverlayHandler {
    fun showAd(host: HostContainer, renderer: BannerRenderer): Boolean
    fun showAdOverlay(host: HostContainer, mux: BannerRenderer, renderer: BannerRenderer): Boolean
    fun close()
}
