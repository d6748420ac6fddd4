/*
 * Looks up the card, image and text views once when the holder is created, so binding code reads
 * fields instead of searching the layout. A missing ID or a wrong view type makes the constructor
 * throw.
 */
package app.feed.ad.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import net.gandroidkuj.ujbctseasy.R

class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val cardView: CardView = view.findViewById(R.id.ad) as CardView
    val imageView: ImageView = view.findViewById(R.id.ap2) as ImageView
    val titleView: TextView = view.findViewById(R.id.hf9) as TextView
    val subtitleView: TextView = view.findViewById(R.id.d7r) as TextView
    val labelView: TextView = view.findViewById(R.id.mqf) as TextView
    val placeholderView: TextView = view.findViewById(R.id.rmh) as TextView

}
