/*
 * Shows image categories as rounded thumbnails loaded from each item's model URL and marks the row
 * whose position equals selectedPosition.
 */
package app.background.holder

import android.widget.ImageView
import app.ui.flyanim.DimensionUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.image.model.ImageCategory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gandroidkuj.ujbctseasy.R

class SelectablePhotoAdapter(data: MutableList<ImageCategory>) :
    BaseQuickAdapter<ImageCategory, BaseViewHolder>(R.layout.do2, data) {

    /**
     * -1 matches no row, so nothing is marked until a caller sets it; convert reads it only on
     * bind, so rows must be refreshed after a change.
     */
    var selectedPosition = -1

    override fun convert(helper: BaseViewHolder, item: ImageCategory) {
        val photo = helper.getView<ImageView>(R.id.lks)
        // Shown on every bind before the request starts; ThumbnailLoadListener gets the holder to
        // act on the row when the load finishes.
        helper.setVisible(R.id.y5i, true)
        Glide.with(photo)
            .load(item.modelUrl)
            .transform(RoundedCorners(DimensionUtils.dpToPx(8.0F).toInt()))
            .listener(ThumbnailLoadListener(helper))
            .into(photo)
        // Both branches set the mark because a recycled view keeps the visibility from its
        // previous item.
        if (selectedPosition == helper.adapterPosition) {
            helper.setVisible(R.id.mw3, true)
        } else {
            helper.setVisible(R.id.mw3, false)
        }
    }
}
