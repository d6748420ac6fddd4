/*
 * Holds a JSON reply that Gson fills from the keys "api", "v", "ret" and "data", reading the
 * nested "data" object as a Token. Equality and hashing cover all four fields, and toString puts
 * each field after a decoded label before ByteArrayTextReaderC finishes the text.
 */
package app.net.api

import com.google.gson.annotations.SerializedName

import strings.codec.StringDecoder

import app.text.builder.ByteArrayTextReaderC

import app.text.codec.TextDecoder

class ApiResponse{

    @SerializedName("api")
    private var api: String? = null

    @SerializedName("v")
    private var version: String? = null

    @SerializedName("ret")
    private var results: List<String>? = null

    @SerializedName("data")
    var data: Token? = null
        /**
         * Callers can only read data; Gson sets it by reflection while parsing.
         */
        private set


    /**
     * Each step multiplies by 31 and treats a null field as 0, so an instance with every field
     * null hashes to 0.
     */
    override fun hashCode(): Int =
        (((31 * (api?.hashCode() ?: 0) +
                (version?.hashCode() ?: 0)) * 31 +
                (results?.hashCode() ?: 0)) * 31 + (data?.hashCode() ?: 0)
        )

    override fun equals(other: Any?): Boolean =
            if (this === other) true else other is ApiResponse &&
                    api == other.api &&
                    version == other.version &&
                    results == other.results &&
                    data == other.data

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 107)).append(api)
            .append(StringDecoder.decode(byteArrayOf(), 230)).append(version)
            .append(StringDecoder.decode(byteArrayOf(), 137)).append(results)
            .append(TextDecoder.decode(byteArrayOf(), 9)).append(data)
        return ByteArrayTextReaderC.buildWithClosing(byteArrayOf(127), 86, builder)
    }

}
