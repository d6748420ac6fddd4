/*
 * Binds a FaceRecord into a card: it fills the texts, sizes the image from the record, loads it
 * with Glide and passes debounced card clicks to the listener. The badge is shown again on every
 * bind and is hidden by ImageLoadTracker once the image is ready.
 */
package app.feed.ad.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.session.setOnClickDebounced
import app.adapter.BaseItemViewDelegate
import app.camera.media.LogHelper
import app.camera.face.result.FaceRecord
import com.bumptech.glide.Glide
import net.gandroidkuj.ujbctseasy.R

class AdItemAdapter(
    val listener: OnAdClickListener
) : BaseItemViewDelegate<FaceRecord, CardItemViewHolder>() {

    interface OnAdClickListener {
        fun onItemClick(view: View, position: Int, cameraId: String)
    }

    override fun onBindViewHolder(holder: CardItemViewHolder, item: FaceRecord) {
        // 设置点击动作
        holder.cardView.setOnClickDebounced { view ->
            val position = getPosition(holder)
            LogHelper.getLogger().log(
                oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 91) + position
            )
            // A negative position means the holder no longer maps to an item, and an empty model
            // path means there is no image, so the click is dropped in both cases.
            if(position >= 0 && item.modelPath.isNotEmpty()) {
                listener.onItemClick(view, position, item.cameraId)
            }
        }

        // 设置字段文本
        holder.labelView.text = item.cameraId
        holder.titleView.text = item.timestamp
        holder.subtitleView.text = item.extra
        holder.badgeView.visibility = View.VISIBLE

        // 设置结果图像尺寸
        val adViewSize = holder.imageView.layoutParams
        // Width comes from rotation and height from quality. The same pair goes to override below,
        // so Glide loads the image at the view's size.
        adViewSize.width = item.rotation
        adViewSize.height = item.quality
        holder.imageView.layoutParams = adViewSize

        Glide.with(holder.imageView)
            .load(item.modelPath)
            .override(item.rotation, item.quality)
            .centerCrop()
            .addListener(ImageLoadTracker(holder))
            .into(holder.imageView)
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): CardItemViewHolder {
        return CardItemViewHolder(inflater.inflate(R.layout.z36, parent, false))
    }
}
