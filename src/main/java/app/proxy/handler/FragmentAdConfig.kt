/*
 * Bundles a remote channel item with the page name, tag and enabled flag it is shown with, and
 * turns it into a FlowPath. toString builds its text from decoded labels, then passes the builder
 * through StringBuilderCodec.
 */
package app.proxy.handler

import app.ad.net.model.RemoteConfig
import app.strings.builder.StringBuilderCodec
import app.strings.codec.ByteStringCodec
import com.tz.gg.appproxy.config.bean.FlowPath

data class FragmentAdConfig(
    val item: RemoteConfig.ChannelItem,
    val pageName: String,
    val tag: String = "",
    val enabled: Boolean = false,
) {
    /**
     * A null paths list becomes an empty list, so FlowPath always receives a non-null list.
     */
    fun toFlowPath(): FlowPath = FlowPath(
        pageName,
        item.label,
        item.paths ?: emptyList(),
        tag,
    )

    // The field labels are kept encoded.
    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringCodec.decode(ByteArray(0), 190))
            .append(item)
            .append(ByteStringCodec.decode(ByteArray(0), 243)).append(pageName)
            .append(ByteStringCodec.decode(ByteArray(0), 208)).append(tag)
            .append(ByteStringCodec.decode(ByteArray(0), 146)).append(enabled)
        // The result comes from StringBuilderCodec, not from builder.toString().
        return StringBuilderCodec.appendAndBuild(byteArrayOf(-126), 171, builder)
    }
}
