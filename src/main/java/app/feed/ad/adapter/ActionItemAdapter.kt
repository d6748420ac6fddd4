package app.feed.ad.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseItemViewDelegate
import app.camera.face.result.FaceParams
import app.common.util.ScreenMetrics
import app.text.codec.StringCipher
import net.gandroidkuj.ujbctseasy.R
import oOO0O0.oo0O0oo0.ooO0o0Oo.o000O
import text.codec.StringDecoder

/**
 * 卡片 带操作
 */
class ActionItemAdapter(listener: OnActionClickListener) : BaseItemViewDelegate() {

    private val listener: OnActionClickListener = listener

    public override fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): CardViewHolder {
        return CardViewHolder(layoutInflater.inflate(R.layout.uns, parent, false))
    }

    public override fun bind(rootHolder: RecyclerView.ViewHolder, data: Any) {
        val holder = rootHolder as CardViewHolder
        val item = data as FaceParams

        holder.container.setOnClickListener {
            listener.onActionClick(holder.container, holder.adapterPosition)
        }

        if (item.author == StringCipher.decode(byteArrayOf(), 241)) {
            o000O.oooo0O0o(holder.iconView).oOoOoOOo(item.path)
                .o0O0O00(ScreenMetrics.screenWidth(), ScreenMetrics.screenHeight())
                .o0oOoooo(holder.iconView)
        } else if (item.author == StringDecoder.decode(byteArrayOf(), 160)) {
            o000O.oooo0O0o(holder.iconView).oOoOoOOo(item.mimeType)
                .o0O0O00(ScreenMetrics.screenWidth(), ScreenMetrics.screenHeight())
                .o0oOoooo(holder.iconView)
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
