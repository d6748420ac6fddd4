/*
 * Models remote settings as string fields tagged with short SerializedKey names, many defaulting
 * to values from StringDecoder or ByteStringDecoder, plus several ChannelItem lists. Numeric
 * settings are kept as text and turned into numbers by transient delegated properties. Each
 * CachedValue gets a default callable and a parser that returns null for empty, excluded or
 * non-numeric text. LazyLongValue always uses DefaultTimeoutCallable, which reads editionCode from
 * the same instance, so those Long values follow editionCode. Getters expose private fields under
 * other names, and the Matches flags compare fields against decoded constants.
 */
package app.ad.net.model

import app.core.cache.CachedValue
import app.text.builder.StringBuilderDecoder
import app.text.codec.ByteStringDecoder
import com.google.gson.annotations.SerializedName
import strings.codec.StringDecoder
import java.util.concurrent.Callable
import app.ad.net.model.AdPriorityQueue as SerializedKey

class RemoteConfig {
    @SerializedKey("o")
    private var refreshInterval: String? = null

    @SerializedKey("i")
    var iconChannels: List<ChannelItem>? = null

    @SerializedKey("h")
    var homeChannels: List<ChannelItem>? = null

    /**
     * Feeds both DefaultTimeoutCallable and resolveCacheTime, so its text decides the default for
     * every LazyLongValue and the stored cacheTime.
     */
    @SerializedKey("e")
    var editionCode: String? = ByteStringDecoder.decode(byteArrayOf(), 123)

    @SerializedKey("q")
    var cachedDelay: String? = null

    @SerializedKey("f2")
    var flowChannels: List<ChannelItem>? = null

    @SerializedKey("p")
    var promoText: String? = null

    @Transient
    private var cacheTime: Long = -1
    @SerializedKey("k")
    var settingsKey: String = StringDecoder.decode(byteArrayOf(), 182)

    @SerializedKey("a4")
    private var hostName: String = StringDecoder.decode(byteArrayOf(), 58)

    @SerializedKey("f")
    private var versionText = ""

    @SerializedKey("j")
    var jumpChannels: List<ChannelItem>? = null

    @SerializedKey("a5")
    var footerTag: String = ByteStringDecoder.decode(byteArrayOf(), 126)

    @SerializedKey("a6")
    var bannerText: String = StringDecoder.decode(byteArrayOf(), 88)

    @SerializedKey("a7")
    private var shareTitle: String = StringDecoder.decode(byteArrayOf(), 8)

    @SerializedKey("a8")
    var pushTitle: String = StringDecoder.decode(byteArrayOf(), 87)

    @SerializedKey("a9")
    var pushBody: String = StringDecoder.decode(byteArrayOf(), 234)

    @SerializedKey("s")
    private var adSlot: String = StringDecoder.decode(byteArrayOf(), 124)

    @SerializedKey("t")
    private var ttlText: String = StringDecoder.decode(byteArrayOf(), 76)

    @SerializedKey("u")
    private var themeColor: String = StringDecoder.decode(byteArrayOf(), 7)

    @SerializedKey("v")
    var themeMode: String = StringDecoder.decode(byteArrayOf(), 30)

    @SerializedKey("w")
    private var footerLink: String = StringDecoder.decode(byteArrayOf(), 79)

    @SerializedKey("x")
    var footerText: String = ByteStringDecoder.decode(byteArrayOf(), 235)

    @SerializedKey("y")
    private var subtitleText: String = ByteStringDecoder.decode(byteArrayOf(), 118)

    @SerializedKey("z")
    private var titleText: String = ByteStringDecoder.decode(byteArrayOf(), 232)

    @SerializedKey("a1")
    private var ttlTextAlt: String = ByteStringDecoder.decode(byteArrayOf(), 49)

    @SerializedKey("b1")
    private var headerText: String = StringDecoder.decode(byteArrayOf(), 62)

    @SerializedKey("c1")
    var extraTag: String = ""

    @SerializedKey("d1")
    var ageLimitText: String = ByteStringDecoder.decode(byteArrayOf(), 45)

    @SerializedKey("e1")
    var noticeText: String = StringDecoder.decode(byteArrayOf(), 188)

    @SerializedKey("f1")
    var dailyLimitText: String = StringDecoder.decode(byteArrayOf(), 7)

    @SerializedKey("g1")
    private var dialogText: String = ""

    @SerializedKey("h1")
    var ctaText: String = StringDecoder.decode(byteArrayOf(), 57)

    @SerializedKey("i1")
    var labelSuffix: String = StringDecoder.decode(byteArrayOf(), 185)

    @SerializedKey("j1")
    var themeColorText: String = StringDecoder.decode(byteArrayOf(), 128)

    @SerializedKey("a2")
    var placeholderText: String = ByteStringDecoder.decode(byteArrayOf(), 210)

    @SerializedKey("a3")
    private var emailText: String = StringDecoder.decode(byteArrayOf(), 12)

    @SerializedKey("b2")
    var bannerPosition: String = ByteStringDecoder.decode(byteArrayOf(), 234)

    @SerializedKey("c2")
    var menuLabel: String = ByteStringDecoder.decode(byteArrayOf(), 93)

    @SerializedKey("d2")
    var footerLinkAlt: String = ByteStringDecoder.decode(byteArrayOf(), 216)

    @SerializedKey("e2")
    var qualityTag: String = StringDecoder.decode(byteArrayOf(), 126)

    @SerializedKey("g2")
    private var footerTagCount: String = ByteStringDecoder.decode(byteArrayOf(), 186)

    @SerializedKey("l")
    var channels: List<ChannelItem>? = null

    @SerializedKey("m")
    var mainChannels: List<ChannelItem>? = null

    @SerializedKey("n")
    var newsChannels: List<ChannelItem>? = null

    @SerializedKey("r")
    var primaryUrl: String? = null

    @SerializedKey("g")
    private var shareUrl: String = ""

    /**
     * Reads adSlot through adIdentifier; the parser yields null when the text is empty, equals the
     * decoded constant or is not a number, and isNullOrEmpty on this non-null String only tests
     * emptiness.
     */
    @delegate:Transient
    val cachedDelaySeconds: Long by LazyLongValue(Callable<Long?> {
        adIdentifier.takeIf { !it.isNullOrEmpty() && it != StringDecoder.decode(byteArrayOf(), 89) }?.toLongOrNull()
    })
    /**
     * Same parse on ttlText, reached through landingUrl.
     */
    @delegate:Transient
    val pushCountdownSeconds: Long by LazyLongValue(Callable<Long?> {
        landingUrl.takeIf { !it.isNullOrEmpty() && it != StringDecoder.decode(byteArrayOf(), 255) }?.toLongOrNull()
    })
    /**
     * Same parse on themeColor, reached through themeValue.
     */
    @delegate:Transient
    val refreshIntervalMillis: Long by LazyLongValue(Callable<Long?> {
        themeValue.takeIf { !it.isNullOrEmpty() && it != StringDecoder.decode(byteArrayOf(), 73) }?.toLongOrNull()
    })
    /**
     * Same parse on placeholderText, read directly rather than through a getter.
     */
    @delegate:Transient
    val settingsDuration: Long by LazyLongValue(Callable<Long?> {
        placeholderText.takeIf { !it.isNullOrEmpty() && it != StringDecoder.decode(byteArrayOf(), 223) }?.toLongOrNull()
    })

    /**
     * The three blank callables always return null, so none of these values comes from parsing.
     */
    @delegate:Transient
    val blankLazyA: Long by LazyLongValue(BlankLongCallableA())
    @delegate:Transient
    val blankLazyB: Long by LazyLongValue(BlankLongCallableB())
    @delegate:Transient
    val blankLazyC: Long by LazyLongValue(BlankLongCallableC())

    // Parsed values are at least 1.
    @delegate:Transient
    val themeModeValue: Int by CachedValue<Int>(ConstantCallable<Int>(50), Callable<Int?> {
        // Example: "0" and "-5" become 1, "12" stays 12, and "" or "abc" gives null; the constant
        // 50 is the other callable passed to CachedValue.
        themeMode.takeIf { !it.isNullOrEmpty() }?.toIntOrNull()?.let { maxOf(it, 1) }
    })
    /**
     * As a var, assignments go to CachedValue's setValue; the parser reads footerText with the
     * same at-least-1 rule.
     */
    @delegate:Transient
    var footerTextValue: Int by CachedValue<Int>(ConstantCallable<Int>(50), Callable<Int?> {
        footerText.takeIf { !it.isNullOrEmpty() }?.toIntOrNull()?.let { maxOf(it, 1) }
    })
    /**
     * Parses footerLink, reached through footerTagText, with the same at-least-1 rule.
     */
    @delegate:Transient
    var footerLinkValue: Int by CachedValue<Int>(ConstantCallable<Int>(50), Callable<Int?> {
        footerTagText.takeIf { !it.isNullOrEmpty() }?.toIntOrNull()?.let { maxOf(it, 1) }
    })
    @delegate:Transient
    var bannerPositionValue: Int by CachedValue<Int>(ConstantCallable<Int>(50), Callable<Int?> {
        bannerPosition.takeIf { !it.isNullOrEmpty() }?.toIntOrNull()?.let { maxOf(it, 1) }
    })
    /**
     * Paired with LongValue(120L) instead of DefaultTimeoutCallable, so unlike the LazyLongValue
     * settings it does not depend on editionCode; "0" parses to 1.
     */
    @delegate:Transient
    val settingsKeyValue: Long by CachedValue<Long>(LongValue<Long>(120L), Callable<Long?> {
        settingsKey.takeIf { !it.isNullOrEmpty() }?.toLongOrNull()?.let { maxOf(it, 1L) }
    })

    inner class DefaultTimeoutCallable : Callable<Long> {
        override fun call(): Long {
            // Uses editionCode unless it is null or empty, otherwise the decoded default; text
            // that is not a Long gives 60, so "90" yields 90 and "abc" yields 60.
            return (editionCode.takeIf { !it.isNullOrEmpty() } ?: ByteStringDecoder.decode(byteArrayOf(), 109)).toLongOrNull() ?: 60L
        }
    }

    /**
     * Must be inner so it can construct DefaultTimeoutCallable, which reads editionCode from the
     * enclosing RemoteConfig.
     */
    inner class LazyLongValue(callable: Callable<Long?>) : CachedValue<Long>(
        DefaultTimeoutCallable(),
        callable
    ) {

    }

    /**
     * One entry of the channel lists; its keys mix SerializedKey short names with Gson
     * SerializedName names.
     */
    class ChannelItem {
        @SerializedKey("k1")
        var label: String = ""

        @SerializedKey("l1")
        var link: String = ""

        @SerializedName("outNewsSw")
        var outNewsSwitch: String = ""

        @SerializedName("path")
        var paths: List<String>? = null

        @SerializedKey("m1")
        var mode: String = ""

        @SerializedName("close")
        var closeFlag: String = ""

        @Transient
        var cachedIndex: Int = -1
            get() {
                // Retries parsing link on every read while the value is -1: link "7" stores 7 for
                // good, while "x" leaves -1 and is parsed again next time.
                if (field == -1) {
                    this.link.toIntOrNull()?.let {
                        field = it
                    }
                }
                return field
            }

        val isCloseEnabled: Boolean
            get() {
                // closeFlag is non-null, so this only guards the empty string; any other value
                // must equal the decoded constant to count as enabled.
                return if (closeFlag.isNullOrEmpty()) false
                else closeFlag == StringDecoder.decode(byteArrayOf(), 65)
            }

        init {
            // Runs after the property initializer, so a new item starts with this decoded value
            // rather than the empty string.
            closeFlag = ByteStringDecoder.decode(byteArrayOf(), 58)
        }

        fun copy(): ChannelItem {
            return ChannelItem().apply {
                label = this@ChannelItem.label
                link = this@ChannelItem.link
                outNewsSwitch = this@ChannelItem.outNewsSwitch
                // Assigns the same list reference, so the copy and the original share paths.
                paths = this@ChannelItem.paths
                mode = this@ChannelItem.mode
                closeFlag = this@ChannelItem.closeFlag
                // Reading the source's cachedIndex runs its getter, so the copy receives the
                // parsed link number when link is numeric.
                cachedIndex = this@ChannelItem.cachedIndex
            }
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 115))
                .append(label)
                .append(ByteStringDecoder.decode(byteArrayOf(), 12)).append(link)
                .append(StringDecoder.decode(byteArrayOf(), 218)).append(paths)
            return StringBuilderDecoder.decodeAndBuild(byteArrayOf(), 156, builder)
        }
    }

    /**
     * Both ageLimit and retryMaxCount fall back to 3 when their text is not an Int, so "5" gives 5
     * and "" gives 3.
     */
    val ageLimit: Int get() = ageLimitText.toIntOrNull() ?: 3
    /**
     * These getters expose private fields under other names, and several lazy values above read
     * through them.
     */
    val adIdentifier: String get() = adSlot
    val dialogMessage: String get() = dialogText
    val emailValue: String get() = emailText
    val editionNumber: String get() = headerText
    val footerTagText: String get() = footerLink
    val headerValue: String get() = ttlTextAlt
    val hostUrl: String get() = hostName
    val landingUrl: String get() = ttlText
    val refreshIntervalText: String? get() = refreshInterval
    val retryMaxCount: Int get() = noticeText.toIntOrNull() ?: 3
    val shareValue: String get() = shareUrl
    val shareTitleValue: String get() = shareTitle
    val themeValue: String get() = themeColor

    /**
     * Each Matches flag decodes its constant again on every read and compares it with the field by
     * plain string equality.
     */
    val titleTextMatches: Boolean get() = titleText == ByteStringDecoder.decode(byteArrayOf(), 228)
    val dailyLimitTextMatches: Boolean get() = dailyLimitText == StringDecoder.decode(byteArrayOf(), 72)
    val subtitleTextMatches: Boolean get() = subtitleText == StringDecoder.decode(byteArrayOf(), 189)
    val themeColorTextMatches: Boolean get() = themeColorText == StringDecoder.decode(byteArrayOf(), 39)
    val footerTagCountMatches: Boolean get() = footerTagCount == ByteStringDecoder.decode(byteArrayOf(), 241)
    val ttlTextAltMatches: Boolean get() = ttlTextAlt == ByteStringDecoder.decode(byteArrayOf(), 201)
    val labelSuffixMatches: Boolean get() = labelSuffix == ByteStringDecoder.decode(byteArrayOf(), 7)

    // Parses editionCode once and keeps it; 0 when it is missing or not a number.
    fun resolveCacheTime(): Long {
        // A parsed -1 leaves the marker in place, so editionCode "-1" is parsed again on each
        // call.
        if (cacheTime == -1L) {
            // The text is parsed as an Int before widening, so "3000000000" overflows to null and
            // gives 0 rather than a Long.
            cacheTime = editionCode?.toIntOrNull()?.toLong() ?: 0L
        }
        return cacheTime
    }
}
