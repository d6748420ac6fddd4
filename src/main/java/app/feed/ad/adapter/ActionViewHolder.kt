/*
 * Holds one action item's container layout and icon image, found once when the holder is created.
 */
package app.feed.ad.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import net.gandroidkuj.ujbctseasy.R

class ActionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val container: RelativeLayout = itemView.findViewById(R.id.i6d)
    val iconView: ImageView = itemView.findViewById(R.id.app)
}
