/*
 * Renders a BindingConfig as one line of text. Each field is preceded by a label that ByteCipher
 * or StringDecoder produces at runtime from a byte array and a number, and any null field is
 * written as empty text.
 */
package app.ad.net.model

import app.ad.sdk.core.net.model.BindingConfig

import app.support.codec.bytes.cipher.ByteCipher
import codec.strings.StringDecoder

class EntrySummary(val source: BindingConfig) {

    override fun toString(): String {
        return buildString {
            append(ByteCipher.decode(byteArrayOf(), 65)).append(source.appId ?: "")
            append(StringDecoder.decode(byteArrayOf(), 64)).append(source.code ?: "")
            append(StringDecoder.decode(byteArrayOf(), 82)).append(source.appKey ?: "")
            // A literal comma follows listMsg and t1Key, and a closing parenthesis after
            // relatedMsg ends the text.
            append(StringDecoder.decode(byteArrayOf(), 182)).append(source.listMsg ?: "").append(',')
            append(ByteCipher.decode(byteArrayOf(), 102)).append(source.s1Key ?: "")
            append(StringDecoder.decode(byteArrayOf(), 19)).append(source.t1Key ?: "").append(',')
            append(StringDecoder.decode(byteArrayOf(), 142)).append(source.videoBack ?: "")
            append(ByteCipher.decode(byteArrayOf(), 163)).append(source.videoBase ?: "")
            append(StringDecoder.decode(byteArrayOf(), 170)).append(source.relatedMsg ?: "").append(')')
        }
    }
}
