/*
 * Binds face records into list rows: three text fields, a background image sized from the record,
 * and a loading indicator that is shown at bind time and hidden by ImageLoadListener once Glide
 * delivers the image.
 */
package com.app.camera.face.adapter

import android.widget.ImageView
import app.camera.face.result.FaceRecord
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.Glide

class BackgroundAdapter(data: MutableList<FaceRecord>) : BaseQuickAdapter<FaceRecord, BaseViewHolder>(
    net.gandroidkuj.ujbctseasy.R.layout.z36, data) {

    init {
        // Registers the view with id ad so that taps on it reach the adapter's child click
        // listener instead of the row click.
        addChildClickViewIds(net.gandroidkuj.ujbctseasy.R.id.ad)
    }

    override fun `convert`(holder: BaseViewHolder, item: FaceRecord) {
            holder.`setText`(net.gandroidkuj.ujbctseasy.R.id.hf9, item.`cameraId`)
            holder.`setText`(net.gandroidkuj.ujbctseasy.R.id.d7r, item.`timestamp`)
            holder.`setText`(net.gandroidkuj.ujbctseasy.R.id.mqf, item.`extra`)
            // Recycled rows may still have the indicator hidden from an earlier load, so it is
            // shown again before each new request.
            holder.`setVisible`(net.gandroidkuj.ujbctseasy.R.id.rmh, true)
            val `bgImg` = holder.`getView`<ImageView>(net.gandroidkuj.ujbctseasy.R.id.ap2)
            val `imgParams` = `bgImg`.`layoutParams`
            // rotation and quality serve as width and height in pixels, and the same pair goes to
            // override so Glide decodes at the view's size.
            `imgParams`.`width` = item.`rotation`
            `imgParams`.`height` = item.`quality`
            `bgImg`.`layoutParams` = `imgParams`
        Glide.with(`bgImg`)
            .load(item.`modelPath`)
            .override(item.`rotation`, item.`quality`)
            .centerCrop()
            .listener(ImageLoadListener(holder))
            .into(`bgImg`)
    }
}
