/*
 * Formats a remote-config channel item as one display string. The string holds label and link,
 * then closeFlag. When paths exist it also holds each path, joined by a decoded separator. The
 * joiner passes each path through ActionClickListener, which leaves it unchanged.
 */
package app.console.fragment

import app.ad.net.model.RemoteConfig
import app.common.text.TextDecoder
import lib.text.StringDecoder

object ActionViewHolder : (Any) -> Any {
    override fun invoke(any: Any): Any {
        // The cast throws ClassCastException for anything other than a ChannelItem.
        val item = any as RemoteConfig.ChannelItem
        val paths = item.paths
        // Null and empty paths take the same branch, so neither adds a path section.
        val displayText = if (paths.isNullOrEmpty()) {
            "${item.label}:${item.link}${StringDecoder.decode(byteArrayOf(), 86)}${item.closeFlag}]"
        } else {
            val joinedPath = paths.joinToString(
                separator = TextDecoder.decode(byteArrayOf(), 249),
                transform = ActionClickListener
            )
            "${item.label}:${item.link}" +
                    TextDecoder.decode(byteArrayOf(), 208) +
                    "${item.closeFlag}" +
                    TextDecoder.decode(byteArrayOf(), 38) +
                    joinedPath +
                    ")"
        }
        return displayText
    }
}
