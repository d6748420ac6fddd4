/*
 * Holds mutable, app-wide defaults for the tab text colour resource and the text size, which
 * starts at 14f.
 */
package app.tabs.ui.host.item

import core.text.StringDecoder
import net.gandroidkuj.ujbctseasy.R

object TabStyle {
    @JvmField var tabTextColor: Int = R.color.ch3
    @JvmField var tabTextSize: Float = 14f

    init {
        StringDecoder.decode(byteArrayOf(), 34)
    }
}
