/*
 * Adapts one native ad parameter set to the app's ad-view factory. onReady builds an AdInfo from
 * native data loaded through HighlightHost and keeps it softly, so repeated calls reuse it until
 * it is collected or cleared. When the native data supplies no view, onReady builds a video or
 * image view from the chosen image URL. viewLaidOut reports the impression once and drops this
 * wrapper from AdPool. destroy releases the view and registry entry, and the shared shown flag
 * decides whether it closes the ad (shown) or sets lock status 0 (never shown).
 */
package ad.logging

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.media.MediaObserver
import androidx.media2.common.MediaMetadata
import androidx.media2.common.UriMediaItem
import androidx.media2.player.MediaPlayer
import app.cache.AppContext
import ad.splash.loader.SplashAdConfig as AdLogger
import app.ad.model.AdInfo
import ad.status.AdSpec
import ad.manager.callback.timeout.AdEventReporter
import app.ad.view.factory.AdViewFactory
import app.ad.pool.AdPool
import ad.config.helper.isEntryAllowed
import ad.config.helper.toAdSource
import app.ui.image.LazyImageView
import app.sdk.vimedia.nativead.HighlightHost
import app.sdk.vimedia.nativead.HighlightRegistry
import app.util.text.codec.bytes.ByteStringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vimedia.ad.common.ADParam
import java.lang.ref.SoftReference
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import support.live.AdHost
import lib.media.widget.MediaVideoView
import lib.strings.StringDecoder

class NativeAdWrapper(
    val adSlot: AdSpec,
    val adParam: ADParam,
) : AdViewFactory() {

    /**
     * Log prefix for every message from this wrapper, ending with the slot name.
     */
    val tag = "${StringDecoder.decode(byteArrayOf(), 198)}${adSlot.name}]"
    /**
     * Set once by viewLaidOut and read by destroy to choose between closing the ad and resetting
     * its lock status.
     */
    val shown = AtomicBoolean(false)
    val adId: Int = adParam.id
    val ecpm: Int = adParam.ecpm
    /**
     * Soft so the garbage collector may drop the built AdInfo under memory pressure, in which case
     * the next onReady rebuilds it.
     */
    var cachedAd: SoftReference<AdInfo>? = null
    override val type: String
        get() = adSlot.type

    override fun viewLaidOut(): Boolean {
        // compareAndSet lets only the first layout fire the show callbacks and pool removal, even
        // if several threads or layout passes arrive; later calls just return true.
        if (shown.compareAndSet(false, true)) {
            AdLogger.log(
                tag,
                StringDecoder.decode(byteArrayOf(), 104)
            )
            adParam.onSelfShow()
            adParam.onADShow()
            AdPool.getInstance().remove(adSlot.value, this)
        }
        return true
    }

    fun destroy() {
        viewRef = null
        HighlightRegistry.getInstance().remove(adParam)
        // Everything below runs only for slots that pass isEntryAllowed; other slots keep their
        // cached AdInfo and parameter status.
        if (adSlot.isEntryAllowed()) {
            cachedAd = null
            AdLogger.log(
                tag,
                "${StringDecoder.decode(byteArrayOf(), 8)}${shown.get()}"
            )
            if (shown.get()) {
                adParam.setStatusClosed()
            } else {
                adParam.setLockStatus(0)
            }
        }
    }

    override fun onReady(
        context: Context,
        scene: String,
        listener: AdHost?,
        onReady: AdEventReporter?,
    ): AdInfo {
        // A live soft reference short-circuits the whole build, so scene changes after the first
        // call are not applied to the cached result.
        val cachedAdInfo = cachedAd?.get()
        return if (cachedAdInfo != null) {
            cachedAdInfo
        } else {
            HighlightRegistry.getInstance()
            // A null result aborts with an exception, and nothing is cached.
            val nativeData = HighlightHost.getInstance().loadNativeData(adParam)
                ?: throw Exception(ByteStringDecoder.decode(byteArrayOf(), 86))
            adParam.positionName = scene
            val adId = adParam.id
            val title = nativeData.o0oOooOO() ?: ""
            val text = nativeData.oOOOo0Oo() ?: ""
            val callToAction = nativeData.ooO0o0Oo() ?: ByteStringDecoder.decode(byteArrayOf(), 153)
            val imageUrls = nativeData.mImageList
            // Picks a random entry when there are several image URLs, otherwise falls back to the
            // icon URL or an empty string.
            val image = imageUrls?.randomOrNull()
                ?: nativeData.mIconUrl.orEmpty()
            // The icon in turn falls back to the chosen image, so both are non-null.
            val icon = nativeData.mIconUrl ?: image
            val logo = nativeData.mLogoBitmap
            // Any renderType not matched by the three cases becomes style 4, which later triggers
            // the size lookup from layout params.
            val style = when (nativeData.renderType) {
                StringDecoder.decode(byteArrayOf(), 134) -> 1
                StringDecoder.decode(byteArrayOf(), 0) -> 2
                ByteStringDecoder.decode(byteArrayOf(), 148) -> 3
                else -> 4
            }
            // When the native data supplies no view, a fallback is built: a video view for style
            // 3, an image view otherwise.
            val v = nativeData.o000O() ?: run {
                AdLogger.log(
                    tag,
                    StringDecoder.decode(byteArrayOf(), 138)
                )
                when(style){
                    3 -> MediaVideoView(context)
                    else -> LazyImageView(context)
                }.apply {
                    when (this) {
                        is MediaVideoView -> {

                            val mediaMetadata = MediaMetadata.Builder()
                                .putText(MediaMetadata.METADATA_KEY_TITLE, "Video")
                                .build()

                            // The chosen image URL is used as the video source here.
                            val mediaItem = UriMediaItem.Builder(Uri.parse(image)).apply {
                                this.setMetadata(mediaMetadata)
                            }.build()

                            val mediaPlayer = MediaPlayer(context)
                            setPlayer(mediaPlayer)
                            mediaPlayer.setMediaItem(mediaItem)
                            // Playback starts only after prepare completes, and the completion
                            // callback runs on a newly created single-thread executor.
                            mediaPlayer.prepare().addListener(
                                { mediaPlayer.play() },
                                Executors.newSingleThreadExecutor()
                            )
                            // Ties the player to the host lifecycle when a host with a lifecycle
                            // is given; otherwise the player has no such observer.
                            listener?.lifecycle?.addObserver(MediaObserver(mediaPlayer))
                        }
                        is LazyImageView -> {
                            setScaleType(ImageView.ScaleType.FIT_XY)
                            setImageUrl(image)
                        }
                    }
                }

            }
            val launchBean = adParam.platformName.toAdSource()
            val jhChannel = adParam.extraMap?.get(StringDecoder.decode(byteArrayOf(), 147)).orEmpty()
            val jhAdSource = jhChannel.toAdSource()
            AdLogger.log(
                tag,
                "${StringDecoder.decode(byteArrayOf(), 128)}${jhChannel}${ByteStringDecoder.decode(byteArrayOf(), 10)}${jhAdSource}${ByteStringDecoder.decode(byteArrayOf(), 30)}${launchBean}"
            )
            // MTG ads need the media view hosted in a fresh container
            val adView = if (launchBean == AdSource.MTG || jhAdSource == AdSource.MTG) {
                val adContainer = RelativeLayout(AppContext.context)
                (v.parent as? ViewGroup)?.removeAllViews()
                adContainer.addView(v)
                adContainer
            } else {
                v
            }
            val adInfo =
                AdInfo(adId, title, text, adView,
                    style, imageUrls, callToAction, icon, logo)

            // Missing or unparsable values become 0 and then 0 pixels.
            val x = adParam.params[StringDecoder.decode(byteArrayOf(), 69)]?.toFloatOrNull() ?: 0f
            val y = adParam.params[ByteStringDecoder.decode(byteArrayOf(), 235)]?.toFloatOrNull() ?: 0f

            // Converts dp to pixels with rounding; for example x = 300 at density 2.75 gives 825.5
            // + 0.5 = 826.0, stored as 826.
            adInfo.position = (x * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            adInfo.state = (y * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            AdLogger.log(
                tag,
                "${StringDecoder.decode(byteArrayOf(), 0)}${style}${ByteStringDecoder.decode(byteArrayOf(), 1)}${x}${StringDecoder.decode(byteArrayOf(), 14)}${y}"
            )
            if (style == 4) {
                // Without a concrete size on the view itself, take the first child that has one
                var layoutParams = adView.layoutParams
                // Only a ViewGroup without a positive size of its own is searched; match-parent
                // and wrap-content values are negative, so they count as no size.
                if ((layoutParams == null || layoutParams.width <= 0 || layoutParams.height <= 0) && adView is ViewGroup) {
                    val childCount = adView.childCount
                    if (childCount > 0) {
                        // Stops at the first child with a positive width and height; if none has
                        // one, layoutParams ends as the last child's, which the check below
                        // rejects.
                        for (i in 0 until childCount) {
                            layoutParams = adView.getChildAt(i).layoutParams
                            if (layoutParams != null && layoutParams.width > 0 && layoutParams.height > 0) {
                                break
                            }
                        }
                    }
                }
                // When a positive size is found, it replaces the density-scaled values above with
                // raw layout widths and heights.
                layoutParams?.takeIf { it.width > 0 && it.height > 0 }?.apply {
                    AdLogger.log(
                        tag,
                        "${ByteStringDecoder.decode(byteArrayOf(), 107)}${width}${StringDecoder.decode(
                            byteArrayOf(),
                            66
                        )}${height}"
                    )
                    adInfo.position = width
                    adInfo.state = height
                }
            }
            adInfo.viewsByParent = NativeRenderer(nativeData)
            adInfo.clickListener = ClickListenerImpl(onReady)
            // Only a fully built AdInfo is cached, so a failure earlier leaves the previous cache
            // state unchanged.
            cachedAd = SoftReference(adInfo)
            adInfo
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
