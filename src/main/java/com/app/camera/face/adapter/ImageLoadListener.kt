/*
 * Glide callback tied to one row holder: when the image arrives it hides that row's loading
 * indicator, and on failure it changes nothing.
 */
package com.app.camera.face.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

// Hides the loading indicator once the image is ready.
class ImageLoadListener(val holder: BaseViewHolder): RequestListener<Drawable> {
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: `DataSource`, isFirstResource: Boolean): Boolean {
        val `drawable` = resource as `Drawable`?
        holder.`setVisible`(net.gandroidkuj.ujbctseasy.R.id.rmh, false)
        // Returning false lets Glide still put the drawable into the target.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // Returning false leaves failure handling to Glide, so the indicator stays visible.
        return false
    }

}
