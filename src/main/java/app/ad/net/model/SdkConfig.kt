/*
 * Holds an SDK configuration with up to four tab entries, each an SdkInfo that Gson fills from the
 * JSON keys named in the SerializedName annotations. The setters are private, so outside code
 * can't assign these values; Gson writes the fields directly by reflection. SdkInfo equality and
 * hashing cover type, sdkType, sdkAppid and sdkCode but not promoteId, so two entries that differ
 * only in promoteId compare equal.
 */
package app.ad.net.model

import com.google.gson.annotations.SerializedName
import app.util.strings.codec.bytes.ByteStringDecoder
import app.util.text.builder.ByteArrayTextReaderC
import protect.strings.StringDecoder

class SdkConfig {
    /**
     * Stays null when the JSON has no tab1 key, and the same holds for the other three tabs.
     */
    @SerializedName("tab1")
    var firstTab: SdkInfo? = null
        private set

    @SerializedName("tab2")
    var secondTab: SdkInfo? = null
        private set

    @SerializedName("tab3")
    var thirdTab: SdkInfo? = null
        private set

    @SerializedName("tab4")
    var fourthTab: SdkInfo? = null
        private set

    class SdkInfo {
        /**
         * Each string field starts empty, so a missing key leaves "" rather than null.
         */
        @SerializedName("type")
        var type = ""
            private set

        @SerializedName("sdkType")
        var sdkType = ""
            private set

        /**
         * 应用 ID
         */
        @SerializedName("sdkAppid")
        var sdkAppid = ""
            private set

        @SerializedName("sdkCode")
        var sdkCode = ""
            private set

        /**
         * The JSON key must match this spelling exactly, and link() returns the value stored here.
         */
        @SerializedName("promoteld")
        var promoteId = ""
            private set

        /** The tab's link: its promotion address. */
        fun link() = promoteId

        override fun equals(other: Any?): Boolean {
            return if (other is SdkInfo) {
                type == other.type && sdkType == other.sdkType && sdkAppid == other.sdkAppid && sdkCode == other.sdkCode
            } else {
                // For any other type this is reference identity, which is false because other
                // isn't this SdkInfo.
                super.equals(other)
            }
        }

        /**
         * Hashes the same four fields that equals compares, so equal entries get equal hashes; for
         * example, type "a" (hash 97) with the other three fields empty gives 97*31*31*31 =
         * 2889727.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + sdkType.hashCode()
            result = 31 * result + sdkAppid.hashCode()
            result = 31 * result + sdkCode.hashCode()
            return result
        }

        override fun toString(): String {
            // Appends a decoded label before each of the five fields in turn, then hands the
            // builder to appendDecoded.
            val sb = StringBuilder()
            sb.append(StringDecoder.decode(byteArrayOf(), 72))
                .append(type)
            sb.append(StringDecoder.decode(byteArrayOf(), 10))
                .append(sdkType)
            sb.append(StringDecoder.decode(byteArrayOf(), 162))
                .append(sdkAppid)
            sb.append(ByteStringDecoder.decode(byteArrayOf(), 130))
                .append(sdkCode)
            sb.append(StringDecoder.decode(byteArrayOf(), 60))
                .append(promoteId)
            // Appends the closing text and returns the built string.
            return ByteArrayTextReaderC.appendDecoded(byteArrayOf(), 100, sb)
        }

    }
}
