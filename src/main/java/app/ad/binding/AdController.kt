/*
 * Turns ad ids into ad work as the RequestConfigurator entry point. Each request method gets the
 * current spec list from the RequestBuilder singleton and resolves the id with findSpec(id, 0). It
 * then hands the spec to an AdSession, AdPool or ShowTask. When the list or spec is missing, it
 * logs through SplashAdConfig and returns a failure value instead of throwing. Where a callback
 * exists, it also reports AdStatus.ERROR. setCacheEnabled stands apart and only toggles native
 * debug state.
 */
package app.ad.binding

import app.media.model.ValueConsumer
import ad.splash.loader.RequestBuilder
import ad.splash.loader.RequestConfigurator
import ad.splash.loader.SplashAdConfig
import app.ad.host.HostContainer
import app.ad.host.OverlayHandler
import app.ad.model.AdStatusResult
import ad.status.AdRequest
import app.ad.pool.AdPool
import app.ad.pool.ShowTask
import app.cache.mapping.DebugFlagManager
import app.strings.builder.bytes.ByteArrayTextReaderC
import app.strings.pool.bytes.core.ByteStringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.apiimpl.ad.AdSession
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.ADNative
import shared.text.StringDecoder

/** 外部入口管理器 */
class AdController : RequestConfigurator {
  /**
   * Both native switches receive 1 for true and 0 for false, but only when DebugFlagManager's
   * check passes. Otherwise nothing changes and false is returned.
   */
  override fun setCacheEnabled(enabled: Boolean): Boolean {
    if (DebugFlagManager.checkDebugFlag()) {
      ADNative.setDebug(if (enabled) 1 else 0)
      Utils.setDB(if (enabled) 1 else 0)
      return true
    }
    return false
  }

  /**
   * Returns the attached AdSession as the overlay handle. It returns null only after an error
   * status has already been sent to onStatus.
   */
  override fun createRequest(
    req: AdRequest,
    host: HostContainer,
    onStatus: ValueConsumer<AdStatusResult<AdRequest>>,
  ): OverlayHandler? {
    val spec = RequestBuilder.getInstance().currentSpecList()
    if (spec == null) {
      SplashAdConfig.log(
        StringDecoder.decode(byteArrayOf(), 111),
        ByteStringDecoder.decode(byteArrayOf(), 192),
      )
      onStatus.accept(AdStatusResult(req, AdStatus.ERROR, ByteStringDecoder.decode(byteArrayOf(), 227)))
      return null
    }

    val spec1 = spec.findSpec(req.adId, 0)
    if (spec1 != null) {
      // Only non-positive timeouts are replaced, so a caller value such as 3000 ms is kept. The
      // resolved value is written back into req itself.
      if (req.timeoutMillis <= 0L) {
        val builder = RequestBuilder.getInstance()
        val type = spec1.type
        // Types without a configured duration fall back to 5 seconds
        req.timeoutMillis = builder.durations[type] ?: 5000L
      }
      val session = AdSession(req, spec1, onStatus)
      session.attach(host, req.fallback, req.primary)
      return session
    }

    // For an unknown id, one decoded prefix plus the id is logged. A second prefix plus the id
    // becomes the error message.
    val builder = StringBuilder()
      .append(ByteStringDecoder.decode(byteArrayOf(), 3))
      .append(req.adId)
    SplashAdConfig.log(
      ByteStringDecoder.decode(byteArrayOf(), 179),
      ByteArrayTextReaderC.appendAndFinish(byteArrayOf(), 31, builder),
    )
    val builder1 = StringBuilder()
      .append(StringDecoder.decode(byteArrayOf(), 225))
      .append(req.adId)
    onStatus.accept(
      AdStatusResult(req, AdStatus.ERROR, ByteArrayTextReaderC.appendAndFinish(byteArrayOf(), 252, builder1))
    )
    return null
  }

  /**
   * The result is AdPool.tryShow for the resolved spec. A missing list or spec only logs and
   * returns false, with no callback.
   */
  override fun hasHeader(adId: String): Boolean {
    var hasAd = false
    val spec = RequestBuilder.getInstance().currentSpecList()
    if (spec == null) {
      SplashAdConfig.log(
        StringDecoder.decode(byteArrayOf(), 138),
        ByteStringDecoder.decode(byteArrayOf(), 204),
      )
      return false
    }
    val adSpec = spec.findSpec(adId, 0)
    if (adSpec == null) {
      SplashAdConfig.log(
        StringDecoder.decode(byteArrayOf(), 18),
        ByteStringDecoder.decode(byteArrayOf(), 117),
      )
      return false
    }
    hasAd = AdPool.instance.tryShow(adSpec)
    return hasAd
  }

  /**
   * Wraps the id in a new AdRequest so that error results carry it. True means a ShowTask was
   * created with onStatus and its load was started.
   */
  override fun addListener(adId: String, onStatus: ValueConsumer<AdStatusResult<AdRequest>>): Boolean {
    val req = AdRequest(adId)
    val spec = RequestBuilder.getInstance().currentSpecList()
    if (spec == null) {
      SplashAdConfig.log(
        ByteStringDecoder.decode(byteArrayOf(), 162),
        ByteStringDecoder.decode(byteArrayOf(), 53),
      )
      onStatus.accept(AdStatusResult(req, AdStatus.ERROR, ByteStringDecoder.decode(byteArrayOf(), 0)))
      return false
    }

    val adSpec = spec.findSpec(adId, 0)
    if (adSpec == null) {
      val builder = StringBuilder()
      ByteArrayTextReaderC.appendDecoded(byteArrayOf(), 209, builder, adId)
      SplashAdConfig.log(
        StringDecoder.decode(byteArrayOf(), 157),
        ByteArrayTextReaderC.appendAndFinish(byteArrayOf(), 115, builder),
      )
      val builder1 = StringBuilder()
      ByteArrayTextReaderC.appendDecodedText(byteArrayOf(), 207, builder1, adId)
      onStatus.accept(
        AdStatusResult(req, AdStatus.ERROR, ByteArrayTextReaderC.appendAndFinish(byteArrayOf(), 13, builder1))
      )
      return false
    }

    val task = ShowTask(req, adSpec, onStatus)
    task.startLoad()
    return true
  }

  companion object {
    init {
      ByteStringDecoder.decode(byteArrayOf(), 189)
    }
  }
}
