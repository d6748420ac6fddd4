/*
 * Holder base that keeps the last bound model for click handling.
 */
package app.ad.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class HighlightHost(
    root: View,
) : RecyclerView.ViewHolder(root) {
    var boundItem: Any? = null
}
