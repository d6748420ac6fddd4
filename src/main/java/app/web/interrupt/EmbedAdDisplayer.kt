/*
 * Places an embedded ad into a ViewGroup for the web embed adapter. It first requires a tracked
 * host for the view's context and stops with a warning if none is found. Otherwise it pads inner
 * embeds, builds an ad name string and asks the splash loader to load into a banner host wrapping
 * the view.
 */
package app.web.interrupt

import android.view.ViewGroup
import ad.splash.loader.SplashAdLoader
import app.banner.host.ViewGroupBannerHostFactory
import app.base.ui.core.common.util.ScreenMetrics
import app.cache.store.AppConfig
import app.common.utils.view.ViewTracker
import base.text.StringDecoder
import com.vig.ads.embed.EmbedAdDisplayAdapter
import java.io.Closeable

class EmbedAdDisplayer : EmbedAdDisplayAdapter.AdDisplayer {
    override fun displayAd(v: ViewGroup, c: Closeable?, type: EmbedAdDisplayAdapter.EmbedAdType) {
        val ctx = v.context?.javaClass?.name

        // With no host, the warning carries the context's class name, and the method returns
        // before padding or loading anything.
        ViewTracker.findHost(v.context)
            ?: let {
                AppConfig.prefs.warn(StringDecoder.decode(byteArrayOf(), 82) + ctx)
                return
            }

        // Only inner embeds get the horizontal screen padding; bottom boxes keep their own
        // padding.
        if (type == EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED)
            v.setPadding(ScreenMetrics.horizontalPadding(), 0, ScreenMetrics.horizontalPadding(), 0)

        // XOR-chain decoding of an embedded string
        val bytes = ByteArray(9)
        var i = 8
        while (i >= 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            i--
        }
        bytes[0] = (73 xor bytes[0].toInt()).toByte()
        val adn = String(bytes, Charsets.UTF_8)

        // Every status the loader reports is passed to a fresh CloseOnStatusConsumer holding c, so
        // the right status can close it.
        SplashAdLoader.getInstance()
            .loadAdInternal(
                adn,
                ViewGroupBannerHostFactory.create(v)
            ) {
                CloseOnStatusConsumer<Any>(c).accept(it)
            }
    }


}
