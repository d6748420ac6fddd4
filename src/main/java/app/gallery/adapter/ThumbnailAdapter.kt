/*
 * Binds each list item to the item view's image view by loading the item's path with Glide. Every
 * item must be a PathItem, or the cast throws.
 */
package app.gallery.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gandroidkuj.ujbctseasy.R

class ThumbnailAdapter : BaseQuickAdapter<Any, BaseViewHolder>(
    R.layout.r7
) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        val data = item as PathItem
        // The 0.33 thumbnail request shows a reduced-size image before the full load finishes, and
        // the result is center-cropped.
        Glide.with(helper.itemView.findViewById<ImageView>(R.id.d9j))
            .load(data.path)
            .thumbnail(0.33f)
            .centerCrop()
            .into(helper.itemView.findViewById<ImageView>(R.id.d9j))
    }
}
