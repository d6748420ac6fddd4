/*
 * Wraps a row view that needs no child lookups or bound fields.
 */
package app.feed.ad.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object
}
