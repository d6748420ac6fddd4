/*
 * Lists ThemePacks, each row showing its first child's label as a center-cropped image, a title
 * with the child count, a subtitle, and a mark on the selected row. Clicks go through
 * ItemClickListener, which writes selectedPosition, refreshes all rows and calls listener, so
 * onBindViewHolder redraws the mark from that field.
 */
package app.background.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.background.model.ThemePack
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.text.codec.TextDecoder
import net.gandroidkuj.ujbctseasy.R

class ThumbnailAdapter(var context: Context, var items: List<ThemePack>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: OnItemClickListener? = null
    /**
     * Starts at 0, so the first row is marked before any click.
     */
    var selectedPosition: Int = 0

    var inflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ThumbnailViewHolder).apply {
            // 在这里将数据绑定到视图上
            val item = items[position]
            val itemList = item.items
            selectedMark.visibility = if (selectedPosition == position) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Empty packs only clear the image and do not set title or subtitle.
            if (itemList.isNotEmpty()) {
                // 显示子项
                title.text = item.name + TextDecoder.decode(byteArrayOf(), 175) + itemList.size + ")"
                // Row 0 uses a fixed decoded subtitle; other rows split the first child's label on
                // the pack name and append the name to the leading piece, so label "dir/Name/x"
                // with name "Name" gives "dir/Name". A null label leaves just the name.
                subtitle.text = if (position == 0) {
                    TextDecoder.decode(byteArrayOf(), 41)
                } else {
                    val list = item.name.let {
                        itemList[0].label?.let { it1 ->
                            it1.split(it)
                        }
                    }
                    (list?.get(0) ?: "") + item.name
                }
                Glide.with(context)
                    .load(itemList[0].label)
                    .transform(CenterCrop())
                    .into(thumbnail)
            } else {
                // 没有子项
                thumbnail.setImageBitmap(null)
            }
            // A new listener is attached on each bind; it captures the holder so the position is
            // read at click time.
            itemView.setOnClickListener(ItemClickListener(this@ThumbnailAdapter, this, item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 创建新的View，这些View会被添加到RecyclerView中
        // 加載自訂的佈局文件
        val view = inflater.inflate(R.layout.l5v, parent, false)
        return ThumbnailViewHolder(view)
    }

    /**
     * Inner, so each holder belongs to one adapter; it looks up the row's four views once when
     * created.
     */
    inner class ThumbnailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = itemView.findViewById(R.id.fc2)
        val selectedMark: ImageView = itemView.findViewById(R.id.qwv)
        val title: TextView = itemView.findViewById(R.id.g8b)
        val subtitle: TextView = itemView.findViewById(R.id.op4)
    }

    interface OnItemClickListener {
        fun onItemClick(item: ThemePack)
    }
}
