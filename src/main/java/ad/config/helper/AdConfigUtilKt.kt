/*
 * Extension helpers for the ad config layer: one checks a spec against the spec list currently
 * held by the RequestBuilder singleton, one maps a network name in any letter case to an AdSource
 * constant, and one logs a status and forwards certain statuses to an ADParam.
 */
package ad.config.helper

import ad.splash.loader.RequestBuilder
import ad.status.AdSpec
import app.sdk.core.ads.config.AdConfigLogger
import app.sdk.core.ads.logging.log
import base.codec.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import common.codec.StringCipher
import java.util.Locale

private val TAG = StringCipher.decode(byteArrayOf(), 107)

/**
 * 当前位点集合中是否包含 [spec]；尚无集合时返回 false。
 */
internal fun AdSpec.isEntryAllowed(): Boolean =
    RequestBuilder.getInstance().currentSpecList()?.hasType(this) ?: false

/**
 * 字符串（忽略大小写）→ [AdSource]；为 null 或无法识别时返回 [AdSource.UNKNOWN]。
 */
internal fun String?.toAdSource(): AdSource {
    // Lowercasing with Locale.ROOT makes the result the same on every device locale, so input in
    // any letter case matches the decoded keys.
    val lower = this?.lowercase(Locale.ROOT)
    // Branches are tested from top to bottom, so if two decoded keys were equal, only the first
    // mapping would apply.
    return when (lower) {
        StringCipher.decode(byteArrayOf(), 12) -> AdSource.HEAD_LINE
        StringCipher.decode(byteArrayOf(), 66) -> AdSource.SIGMOB
        StringDecoder.decode(byteArrayOf(), 20) -> AdSource.MTG
        StringCipher.decode(byteArrayOf(), 89) -> AdSource.MI
        StringDecoder.decode(byteArrayOf(), 27) -> AdSource.GDT
        StringDecoder.decode(byteArrayOf(), 246) -> AdSource.OPPO
        StringDecoder.decode(byteArrayOf(), 57) -> AdSource.VIVO
        StringCipher.decode(byteArrayOf(), 171) -> AdSource.ADMOB
        StringCipher.decode(byteArrayOf(), 252) -> AdSource.BAIDU
        StringCipher.decode(byteArrayOf(), 95) -> AdSource.IRONS
        StringDecoder.decode(byteArrayOf(), 186) -> AdSource.M_JUHE
        StringCipher.decode(byteArrayOf(), 69) -> AdSource.TOPON
        StringCipher.decode(byteArrayOf(), 205) -> AdSource.KUAISHOU
        else -> AdSource.UNKNOWN
    }
}

/**
 * 按 [AdStatus] 的序号更新 [ADParam] 的状态，其它状态不处理。
 */
internal fun ADParam.reportStatus(status: AdStatus) {
    // The status is logged before the dispatch, so statuses that change nothing still show up in
    // the log.
    AdConfigLogger.log(
        StringDecoder.decode(byteArrayOf(), 187),
        StringCipher.decode(byteArrayOf(), 190) + status
    )
    // The dispatch uses the enum position, not the constant, so reordering AdStatus entries
    // changes which call fires; for example, ordinal 5 calls setStatusOpened, while ordinals 4 and
    // 6 do nothing.
    when (status.ordinal) {
        3 -> setStatusLoadSuccess()
        5 -> setStatusOpened()
        8 -> setStatusClosed()
    }
}
