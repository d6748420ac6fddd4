/*
 * Holds one image item's photo view and badge view, found once when the holder is created.
 */
package app.feed.ad.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import net.gandroidkuj.ujbctseasy.R

class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val photoView: ImageView = itemView.findViewById(R.id.x44)
    val badgeView: ImageView = itemView.findViewById(R.id.px_)
}
