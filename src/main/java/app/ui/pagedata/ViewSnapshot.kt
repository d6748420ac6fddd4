/*
 * Bundles a name, an anchor View and the start and end View lists; toString joins them with
 * decoded labels in place of the generated data-class format.
 */
package app.ui.pagedata

import android.view.View
import app.core.PopupConfig.ByteStringCodec.ByteStringDecoder
import text.codec.StringDecoder

data class ViewSnapshot(
    val name: String,
    val anchor: View,
    val startViews: List<View>,
    val endViews: List<View>,
) {
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 111) +
            name + StringDecoder.decode(byteArrayOf(), 31) + anchor +
            StringDecoder.decode(byteArrayOf(), 67) + startViews +
            ByteStringDecoder.decode(byteArrayOf(), 239) + endViews + ")"
    }
}
