/*
 * Multi-type list entry whose view type is fixed at construction (default 1) and which carries a
 * label and an optional group.
 */
package app.background.model

import app.ad.host.OverlayHandler
import com.chad.library.adapter.base.entity.MultiItemEntity

class ThemeItem(
    private val layoutType: Int = 1
) : MultiItemEntity {
    var label: String = ""
    var group: OverlayHandler? = null
    override val itemType: Int
        get() = layoutType
}
