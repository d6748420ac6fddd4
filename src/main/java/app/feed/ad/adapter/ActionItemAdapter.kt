/*
 * Binds FaceParams items into a RecyclerView row made of one clickable container and one image.
 * createViewHolder inflates the row layout. onBindViewHolder casts the holder and data, attaches
 * the click callback, then picks the image source by comparing the item's author with two decoded
 * strings.
 */
package app.feed.ad.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseItemViewDelegate
import app.camera.face.result.FaceParams
import app.base.ui.core.common.util.ScreenMetrics
import com.bumptech.glide.Glide
import app.text.codec.StringCipher
import net.gandroidkuj.ujbctseasy.R
import text.codec.StringDecoder

/**
 * 卡片 带操作
 */
class ActionItemAdapter(listener: OnActionClickListener) : BaseItemViewDelegate<Any, RecyclerView.ViewHolder>() {

    val listener: OnActionClickListener = listener

    public override fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ActionViewHolder {
        return ActionViewHolder(layoutInflater.inflate(R.layout.uns, parent, false))
    }

    /**
     * Both casts throw ClassCastException if this delegate is bound to a different holder or data
     * type.
     */
    public override fun onBindViewHolder(rootHolder: RecyclerView.ViewHolder, data: Any) {
        val holder = rootHolder as ActionViewHolder
        val item = data as FaceParams

        holder.container.setOnClickListener {
            // adapterPosition is read when the click happens, not at bind time, so it follows
            // later moves and is RecyclerView.NO_POSITION once the row is removed.
            listener.onActionClick(holder.container, holder.adapterPosition)
        }

        // When author matches neither decoded value, iconView is neither loaded nor cleared.
        if (item.author == StringCipher.decode(byteArrayOf(), 241)) {
            Glide.with(holder.iconView).load(item.path)
                .override(ScreenMetrics.screenWidth(), ScreenMetrics.getScreenHeight())
                .into(holder.iconView)
        } else if (item.author == StringDecoder.decode(byteArrayOf(), 160)) {
            // This branch loads mimeType instead of path; both branches size the request to the
            // screen's width and height.
            Glide.with(holder.iconView).load(item.mimeType)
                .override(ScreenMetrics.screenWidth(), ScreenMetrics.getScreenHeight())
                .into(holder.iconView)
        }
    }

    /**
     * 监听
     */
    interface OnActionClickListener {

        /**
         * 点击
         */
        fun onActionClick(view: View, pos: Int)
    }
}
