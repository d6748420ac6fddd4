package com.app.camera.face.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import oOO0O0.oo0O0oo0.ooO0o0Oo.o0O0O00.o0oOooOO
import oOO0O0.oo0O0oo0.ooO0o0Oo.o0O0O00.oO00OO00.o0OOo0o0_2

// Hides the loading indicator once the image is ready.
class ImageLoadListener(val holder: BaseViewHolder): o0oOooOO {
    override fun `oOOOo0Oo`(resource: Any?, model: Any?, target: o0OOo0o0_2?, dataSource: `DataSource`?, isFirstResource: Boolean): Boolean {
        val `drawable` = resource as `Drawable`?
        holder.`setVisible`(net.gandroidkuj.ujbctseasy.R.id.rmh, false)
        return false
    }

    override fun `ooO0o0Oo`(e: GlideException?, model: Any?, target: o0OOo0o0_2?, isFirstResource: Boolean): Boolean {
        return false
    }

}
