package com.app.camera.face.adapter

import android.widget.ImageView
import app.camera.face.result.FaceRecord
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import oOO0O0.oo0O0oo0.ooO0o0Oo.o000O

class BackgroundAdapter(data: List<FaceRecord>) : BaseQuickAdapter<FaceRecord, BaseViewHolder>(
    net.gandroidkuj.ujbctseasy.R.layout.z36, data) {

    init {
        `o000O`(net.gandroidkuj.ujbctseasy.R.id.ad)
    }

    override fun `convert`(holder: BaseViewHolder, item: FaceRecord) {
            holder.`setText`(net.gandroidkuj.ujbctseasy.R.id.hf9, item.`cameraId`)
            holder.`setText`(net.gandroidkuj.ujbctseasy.R.id.d7r, item.`timestamp`)
            holder.`setText`(net.gandroidkuj.ujbctseasy.R.id.mqf, item.`extra`)
            holder.`setVisible`(net.gandroidkuj.ujbctseasy.R.id.rmh, true)
            val `bgImg` = holder.`getView`<ImageView>(net.gandroidkuj.ujbctseasy.R.id.ap2)
            val `imgParams` = `bgImg`.`layoutParams`
            `imgParams`.`width` = item.`rotation`
            `imgParams`.`height` = item.`quality`
            `bgImg`.`layoutParams` = `imgParams`
        `o000O`.`oooo0O0o`(`bgImg`)
            .`oOoOoOOo`(item.`modelPath`)
            .`o0O0O00`(item.`rotation`, item.`quality`)
            .`o0oOoo0`()
            .`oo00OO0O`(ImageLoadListener(holder))
            .`o0oOoooo`(`bgImg`)
    }
}
