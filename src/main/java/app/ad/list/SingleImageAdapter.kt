/*
 * Shows an item with one thumbnail as a RecyclerView row, with the same flow as the multi-image
 * row but no height sizing. Init sets a click handler that forwards boundItem to the listener.
 * onBindViewHolder stores the item, sets the title from summary and hands the thumbnail to the
 * first entry of items.
 */
package app.ad.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseItemViewDelegate
import app.security.strings.codec.bytes.ByteStringCodec
import app.chat.presenter.BaseViewModel
import common.text.StringDecoder
import net.gandroidkuj.ujbctseasy.R

class SingleImageAdapter(val listener: AdClickListener) : BaseItemViewDelegate<BaseViewModel, RecyclerView.ViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.rjh, parent, false)
        return SingleImageViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: BaseViewModel) {
        val holder = viewHolder as SingleImageViewHolder
        val ad = item as BaseViewModel
        if (getPosition(holder) != -1) {
            ad.onBind(holder.itemView)
            holder.boundItem = ad

            holder.title.text = ad.summary
            // The source and date texts come from these decoder calls rather than from the item.
            holder.source.text = StringDecoder.decode(byteArrayOf(), 169)
            holder.date.text = ByteStringCodec.decode(byteArrayOf(), 56)

            val images = ad.items
            // Only the first entry of items is used. With an empty list, the thumbnail stays
            // visible but is not handed to any item.
            holder.thumbnail.visibility = View.VISIBLE
            if (images.isNotEmpty()) {
                images[0].onViewClicked(holder.thumbnail)
            }
        }
    }

    inner class SingleImageViewHolder(view: View) : HighlightHost(view) {
        val title: TextView = view.findViewById(com.qq.e.R.id.title)
        val source: TextView = view.findViewById(R.id.m2a)
        val date: TextView = view.findViewById(R.id.date)
        val thumbnail: ImageView = view.findViewById(R.id.hma)

        init {
            view.setOnClickListener { listener.onAdClick(boundItem as? BaseViewModel ?: return@setOnClickListener, it) }
        }
    }
}
