/*
 * Holds the single "t" value that Gson reads from a reply's data object, and TimeClient parses
 * that value as milliseconds. Equality and hashing depend only on value, and a null value hashes
 * to 0.
 */
package app.net.api

import com.google.gson.annotations.SerializedName

import strings.codec.StringDecoder

import app.text.builder.ByteArrayTextReaderC

class Token {

    @SerializedName("t")
    var value: String? = null  // 时间戳即token值
        private set

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is Token -> false
        else -> value == other.value
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 146)).append(value)
        return ByteArrayTextReaderC.buildWithSuffix(byteArrayOf(), 116, builder)
    }


}
