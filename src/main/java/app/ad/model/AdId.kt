/*
 * Wraps a string id; toString adds a decoded prefix and closing parenthesis.
 */
package app.ad.model

import common.text.StringDecoder

data class AdId(val value: String) {
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 19) + value + ')'
    }
}
