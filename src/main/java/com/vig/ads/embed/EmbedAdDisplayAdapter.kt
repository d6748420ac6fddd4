package com.vig.ads.embed

import android.view.ViewGroup
import java.io.Closeable
import java.lang.ref.WeakReference

/** The ad boxes of a web article (one inside the article, one below it): [displayAdIn] keeps a box and has the
 *  [adDisplayer] show an ad in it, with a [Closeable] that takes the box away again. */
class EmbedAdDisplayAdapter {
    enum class EmbedAdType { INNER_EMBED, BOTTOM_BOX }

    interface AdDisplayer {
        fun displayAd(v: ViewGroup, c: Closeable?, type: EmbedAdType)
    }

    var adDisplayer: AdDisplayer? = null

    /** The page's bridge that reports where the boxes stand. */
    var listener: Any? = null

    var innerBox: WeakReference<ViewGroup>? = null
    var bottomBox: WeakReference<ViewGroup>? = null

    fun displayAdIn(box: ViewGroup, type: EmbedAdType) {
        if (type == EmbedAdType.INNER_EMBED) innerBox = WeakReference(box) else bottomBox = WeakReference(box)
        adDisplayer?.displayAd(box, Closeable {
            box.removeAllViews()
            (box.parent as? ViewGroup)?.removeView(box)
        }, type)
    }
}
