/*
 * Pairs a value of any type with an AdStatus and a label. toString interleaves decoded labels and
 * ends with ')'.
 */
package app.ad.model

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import common.text.StringDecoder
import app.core.strings.codec.TextDecoder

data class AdStatusResult<T>(
    val value: T,
    val status: AdStatus,
    val label: String
) {
    override fun toString(): String {
        return TextDecoder.decode(byteArrayOf(), 168) + value +
            TextDecoder.decode(byteArrayOf(), 166) + status +
            StringDecoder.decode(byteArrayOf(), 92) + label + ')'
    }
}
