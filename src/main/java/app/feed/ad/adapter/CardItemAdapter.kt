/*
 * Binds FaceParams items into a card row with three text fields and an image sized to the item's
 * own width and height. onBindViewHolder wires a debounced click that reports the view, current
 * position and the item's path. It then fills the texts, resizes the image view and loads the
 * picture through Glide, passing the holder to an ImageLoadListener.
 */
package app.feed.ad.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account.session.setOnClickDebounced
import app.adapter.BaseItemViewDelegate
import app.camera.face.result.FaceParams
import net.gandroidkuj.ujbctseasy.R
import com.bumptech.glide.Glide

/**
 * 卡片
 */
class CardItemAdapter(listener: OnItemClickListener) : BaseItemViewDelegate<Any, RecyclerView.ViewHolder>() {

    val listener: OnItemClickListener = listener

    public override fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): AdViewHolder {
        return AdViewHolder(layoutInflater.inflate(R.layout.vw7, parent, false))
    }

    public override fun onBindViewHolder(rootHolder: RecyclerView.ViewHolder, data: Any) {
        val holder = rootHolder as AdViewHolder
        val item = data as FaceParams

        // The key passed on is always item.path, even when the image itself comes from mimeType.
        holder.cardView.setOnClickDebounced { image ->
            listener.onItemClick(image, holder.adapterPosition, item.path)
        }
        holder.titleView.text = item.date
        holder.subtitleView.text = item.location
        holder.labelView.text = item.extra

        // Set on every bind, so each reuse of a recycled holder shows the placeholder before its
        // load starts.
        holder.placeholderView.visibility = View.VISIBLE
        val layoutParams = holder.imageView.layoutParams
        // Fixing the view size first keeps the cell at the item's dimensions, e.g. 300 by 400
        // pixels, whatever the picture's own size.
        layoutParams.width = item.width
        layoutParams.height = item.height
        holder.imageView.layoutParams = layoutParams
        // 获取uri
        val uri = if (item.mimeType.isEmpty()) item.path else item.mimeType

        // A non-empty mimeType wins as the source, and an empty one falls back to path; Glide
        // decodes at item.width by item.height and center-crops.
        Glide.with(holder.imageView).load(uri).override(item.width, item.height).centerCrop()
            .listener(ImageLoadListener(holder))
            .into(holder.imageView)
    }

    /**
     * 监听
     */
    interface OnItemClickListener {

        /**
         * 点击项
         */
        fun onItemClick(view: View, pos: Int, key: String)
    }
}
