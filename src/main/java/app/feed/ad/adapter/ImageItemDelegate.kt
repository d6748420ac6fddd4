/*
 * Shows a FaceRecord as a rounded photo loaded from its modelPath with Glide. It also shows a
 * badge that is chosen by comparing faceId with one fixed value.
 */
package app.feed.ad.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drakeet.multitype.ItemViewBinder
import anim.zoom.DimensionUtils
import app.camera.face.result.FaceRecord
import net.gandroidkuj.ujbctseasy.R

class ImageItemDelegate : ItemViewBinder<FaceRecord, ImageViewHolder>() {
    override fun onBindViewHolder(holder: ImageViewHolder, data: FaceRecord) {
        // The corner radius is 12 dp, converted to pixels for the screen density.
        Glide.with(holder.photoView).load(data.modelPath).apply(RequestOptions().transform(RoundedCorners(DimensionUtils.dpToPx(12f)))).into(holder.photoView)
        // Both branches load a badge, so a recycled holder never keeps the previous record's
        // badge.
        if (data.faceId == oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(), 47)) {
            Glide.with(holder.badgeView).load(R.drawable.jd3).into(holder.badgeView)
        } else {
            Glide.with(holder.badgeView).load(R.drawable.wyj).into(holder.badgeView)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = ImageViewHolder(inflater.inflate(R.layout.isc, parent, false))
}
