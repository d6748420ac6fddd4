/*
 * Pairs a type name with a mutable untyped value and renders both through toString, handing the
 * built text to ByteArrayTextReaderC.finish for the returned string.
 */
package ads.policy.guard

import ads.util.format.core.ByteArrayTextReaderC
import ads.util.text.codec.core.StringDecoder
import secure.strings.StringVault

open class TypedValue2(val type: kotlin.String) {
    @JvmField
    var value: Any? = null

    override fun toString(): kotlin.String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 141)).append(this.type)
            .append(StringVault.reveal(byteArrayOf(), 44))
            .append(this.value)
        return ByteArrayTextReaderC.finish(byteArrayOf(), 136, builder)
    }
}
