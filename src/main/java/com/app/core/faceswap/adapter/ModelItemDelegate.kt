/*
 * Shows one FaceRecord as a page of the template viewer: the holder wraps the inflated image view,
 * and binding loads the record's modelPath into it with Glide.
 */
package com.app.core.faceswap.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.camera.face.result.FaceRecord
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewDelegate
import net.gandroidkuj.ujbctseasy.R

/** A template's page in the viewer: its picture. */
class ModelItemDelegate : ItemViewDelegate<FaceRecord, ModelItemDelegate.Holder>() {
    /**
     * The image view is the holder's item view itself, so the layout model_item must have an
     * ImageView as its root.
     */
    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.model_item, parent, false) as ImageView)

    override fun onBindViewHolder(holder: Holder, item: FaceRecord) {
        /**
         * Glide ties the load to the view's lifecycle, and loading into a recycled view replaces
         * the view's earlier request.
         */
        Glide.with(holder.image).load(item.modelPath).into(holder.image)
    }
}
