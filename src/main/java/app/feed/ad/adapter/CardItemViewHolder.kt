/*
 * Looks up and keeps the card row's child views once per holder, so binding code can reach them
 * without repeated findViewById calls.
 */
package app.feed.ad.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import net.gandroidkuj.ujbctseasy.R

class CardItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val cardView: CardView
    val imageView: ImageView
    val titleView: TextView
    val subtitleView: TextView
    val labelView: TextView
    val badgeView: TextView

    /**
     * Each lookup is typed by its target property, so a missing id or mismatched view type in the
     * inflated layout fails here when the holder is created.
     */
    init {
        cardView = itemView.findViewById(R.id.ad)
        imageView = itemView.findViewById(R.id.ap2)
        // looked up but not kept as a property
        val placeholderView: ImageView = itemView.findViewById(R.id.k5t)
        titleView = itemView.findViewById(R.id.hf9)
        subtitleView = itemView.findViewById(R.id.d7r)
        labelView = itemView.findViewById(R.id.mqf)
        badgeView = itemView.findViewById(R.id.rmh)
    }
}
