/*
 * Describes one ad position by slot id and optional renderer, and carries the ad view loaded for
 * it. Equality and hashing use only slotId and config, so a loaded and an unloaded slot with the
 * same values compare equal.
 */
package ad.slot

import app.ad.host.OverlayHandler
import app.banner.render.BannerRenderer
import app.text.PopupConfig
import app.text.TextReaders

class AdSlot(
    val slotId: String,
    val config: BannerRenderer?
) {
    /**
     * Filled in by AdDelegate after the first load; null until then.
     */
    var adView: OverlayHandler? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSlot) return false
        return slotId == other.slotId && config == other.config
    }

    override fun hashCode(): Int {
        var result = slotId.hashCode()
        // A null config contributes 0, so the hash becomes 31 times the slot id's hash.
        result = 31 * result + (config?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(PopupConfig.Codec.ByteStringCodec.decode(byteArrayOf(), 94)).append(slotId)
            .append(PopupConfig.Codec.ByteStringCodec.decode(byteArrayOf(), 50)).append(config)
        // The slot id and config are appended between decoded text pieces, and decodeTo produces
        // the final string from that builder.
        return TextReaders.Readers.ByteArrayTextReaderC.decodeTo(byteArrayOf(-118), 163, builder)
    }


}
