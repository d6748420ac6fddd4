/*
 * Describes a flow as a source, a style, optional extra parameters and an ordered list of path
 * strings, each split into a name and an ad name. Parsing is lazy: the public lookups call parser
 * first, which fills the transient name map, the ordered name list and the cached flow key, and
 * later calls reuse them. Steps are 1-based positions in the ordered names. Equality and hashing
 * both rest on the flow key.
 */
package com.tz.gg.appproxy.config.bean

import java.io.Serializable
import com.protect.runtime.strings.decode.ByteStringDecoder
import com.protect.text.strings.ByteArrayTextReaderC
import support.collections.BundleBuilder
import support.text.StringDecoder

class FlowPath(
    val from: String,
    val style: String,
    val paths: List<String>,
    val senseParams: String = ""
) : Serializable {

    /**
     * Maps each path name to its parsed entry; if two paths share a name, the later entry replaces
     * the earlier one.
     */
    @Transient
    private var pathHash = mapOf<String, PathEntry>()

    /**
     * Path names in list order with duplicates kept, so step numbers line up with positions in
     * paths.
     */
    @Transient
    private var pathNames = mutableListOf<String>()

    @Transient
    private var _flowKey = ""
    /**
     * Calls parser first so the cached key is filled before it is read.
     */
    val flowKey
        get() = parser().let { _flowKey }

    /**
     * Single-entry map whose value is the flow key, under a key produced by the decoder.
     */
    val param: Map<String, String>
        get() = BundleBuilder.mapOfPairs(StringDecoder.decode(byteArrayOf(), 120) to flowKey)

    private fun parser() {
        // transient fields may be null after deserialization, hence the null-tolerant checks
        if (paths.isNotEmpty() && pathHash.isNullOrEmpty()) {
            val map = HashMap<String, PathEntry>()
            // The list is reset so a second parse does not append names twice.
            pathNames = mutableListOf()
            paths.forEach { s ->
                (s.takeIf { !it.isNullOrEmpty() }?.split(*emptyArray<String>())?.let {
                    // One part gives a name with an empty ad name; with more parts, only the first
                    // two are used and the rest are ignored.
                    when {
                        it.isEmpty() -> {
                            PathEntry("", "")
                        }
                        it.size == 1 -> {
                            PathEntry(it[0], "")
                        }
                        it.size > 1 -> {
                            PathEntry(it[0], it[1])
                        }
                        else -> {
                            PathEntry("", "")
                        }
                    }
                } ?: PathEntry("", "")).also {
                    map[it.name] = it
                    pathNames.add(it.name)
                }
            }
            // The map is assigned only after the loop, so the emptiness check above stays true
            // until every path is parsed.
            pathHash = map
        }
        // Built once: the from, style and trimmed senseParams values joined by one separator, then
        // a slash, then all paths joined by another; blank senseParams adds an empty piece.
        if (_flowKey.isNullOrEmpty()) {
            val senseParamsKey = senseParams.trim().takeIf { !it.isNullOrEmpty() } ?: ""
            val pathKey = paths.joinToString(StringDecoder.decode(byteArrayOf(), 91), transform = { it })
            val headKey = arrayOf(from, style, senseParamsKey)
                .joinToString(StringDecoder.decode(byteArrayOf(), 227), transform = { it })
            _flowKey = ByteArrayTextReaderC.appendChar(headKey, '/').append(pathKey).toString()
        }
    }

    fun containsPath(path: String): Boolean {
        parser()
        return path.isNotEmpty() && pathHash.containsKey(path)
    }

    /**
     * An out-of-range step gives an empty path, which containsPath reports as false.
     */
    fun containsStep(step: Int) = containsPath(getStepPath(step))

    fun getPathAdName(path: String): String {
        parser()
        return if (path.isEmpty()) "" else pathHash[path]?.adName ?: ""
    }

    fun getStepAdName(step: Int): String {
        return getPathAdName(getStepPath(step))
    }

    fun getStepPath(step: Int): String {
        parser()
        // Step 1 returns the first name; with two paths, step 0 or step 3 returns an empty string.
        return if (step - 1 < 0 || step - 1 >= pathNames.size) "" else pathNames[step - 1]
    }

    override fun hashCode() = flowKey.hashCode() * 31

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FlowPath
        // Both sides are parsed first so that their cached keys exist before the comparison.
        parser()
        other.parser()
        return _flowKey == other._flowKey
    }

    /**
     * Compared by name and ad name together, and hashed from both.
     */
    class PathEntry(@JvmField val name: String, @JvmField val adName: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PathEntry) return false
            return name == other.name && adName == other.adName
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + adName.hashCode()
            return result
        }

        override fun toString() = ByteArrayTextReaderC.appendDecoded(
            byteArrayOf(127), 86,
            StringBuilder()
                .append(ByteStringDecoder.decode(byteArrayOf(), 180))
                .append(name).append(StringDecoder.decode(byteArrayOf(), 251))
                .append(adName)
        )
    }
}
