/*
 * Follows the same bind flow as the article delegate but inflates a different row layout.
 * onBindViewHolder drops the bind when the holder has no position; otherwise bindInto fills the
 * views and stores the model in boundItem for the click listener. Unlike the article variant, the
 * date text comes from StringDecoder rather than from the model.
 */
package app.ad.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseItemViewDelegate
import app.chat.presenter.BaseViewModel
import app.ui.textscale.TextScaler
import net.gandroidkuj.ujbctseasy.R
import stringcodec.core.StringDecoder

class CompactArticleAdapter(
    val presenter: AdClickListener,
) : BaseItemViewDelegate<BaseViewModel, RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: BaseViewModel) {
        val hostHolder = holder as CompactViewHolder
        val model = item as BaseViewModel
        // getPosition returning -1 means the holder is not at any adapter position, so nothing is
        // bound.
        getPosition(holder).takeIf { it != -1 } ?: return
        bindInto(
            holder = hostHolder,
            item = model,
        )
    }

    override fun createViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder =
        CompactViewHolder(
            inflater.inflate(net.gandroidkuj.ujbctseasy.R.layout.c8c, group, false),
        )

    inner class CompactViewHolder(root: View) : HighlightHost(root) {
        val titleView: TextView = root.findViewById(com.qq.e.R.id.title)
        val subtitleView: TextView = root.findViewById(R.id.m2a)
        val dateView: TextView = root.findViewById(R.id.date)
        val thumbView: ImageView = root.findViewById(R.id.hma)
        val imageLoader = TextScaler()

        init {
            // Looks up boundItem on each click, so it follows the latest bind of this recycled
            // holder; a null or non-BaseViewModel value is ignored.
            root.setOnClickListener { view ->
                (boundItem as? BaseViewModel)?.let { presenter.onAdClick(it, view) }
            }
        }
    }
}
fun bindInto(holder: CompactArticleAdapter.CompactViewHolder, item: BaseViewModel) {
    item.onBind(holder.itemView)
    // The click listener has no other route to the model, so this must be set on every bind.
    holder.boundItem = item
    holder.titleView.text = item.summary
    holder.subtitleView.text = item.title
    holder.dateView.text = StringDecoder.decode(byteArrayOf(), 0)
    val thumbnails = item.items
    val thumbHost = holder.thumbView
    thumbHost.visibility = View.VISIBLE

    // Just the first thumbnail is handed the image view, and the text-scaling helper is attached
    // only in that case.
    if (thumbnails.isNotEmpty()) {
        val thumb = thumbnails[0]
        thumb.onViewClicked(thumbHost)
        holder.imageLoader.attachTo(holder.itemView)
    }
}
