/*
 * Shows each PhotoItem as a list row holding a rounded image and its name. convert sets the image
 * background from the item's selected flag. It then loads the item's bitmap through ImageLoader
 * with a HighlightHost transform and a CornerTransform, and sets the name text. Because selected
 * is a mutable field, a changed flag only shows once convert runs again for that row.
 */
package app.ui.face.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gandroidkuj.ujbctseasy.R
import app.image.load.ImageLoader
import app.image.load.request.RequestOptions
import app.image.load.resource.bitmap.transform.CornerTransform
import app.image.load.resource.bitmap.transform.HighlightHost
import app.base.core.di.component.holder.AppComponentHolder
import app.model.face.PhotoItem
import common.utils.ext.display.toPixels

class ImageAdapter(dataList: MutableList<PhotoItem>) : BaseQuickAdapter<PhotoItem, BaseViewHolder>(R.layout.snc, dataList) {
    init {
        o000O(R.id.mq7)
    }

    override fun convert(holder: BaseViewHolder, item: PhotoItem) {
        val iv = holder.getView<AppCompatImageView>(R.id.mq7)
        // Only the two drawables mark selection state, so both branches must set one: a reused row
        // would otherwise keep the background of its previous item.
        if (item.selected) {
            iv.setBackgroundResource(R.drawable.fug)
        } else {
            iv.setBackgroundResource(R.drawable.m48)
        }

        ImageLoader.with(iv)
            .load(item.bitmap)
            .apply(
                RequestOptions().transform(
                    HighlightHost(),
                    CornerTransform(AppComponentHolder.baseAppComponent.appContext().toPixels(12))
                )
            )
            .into(iv)
        holder.setText(R.id.eoo, item.name)
    }
}
