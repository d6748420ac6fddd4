/*
 * Shows a list of Badge items in a RecyclerView, each row pairing the item's text with one of two
 * images picked by its visible flag. Rows are inflated once per holder and rebound as they scroll.
 * Each holder subscribes to its own throttled click stream and forwards clicks, with the row's
 * current position and item, to the optional itemClickListener.
 */
package phrase.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.timing.Badge
import app.account.session.ViewClickConsumer
import com.jakewharton.rxbinding4.view.clicks
import net.gandroidkuj.ujbctseasy.R
import previewThread.core.common.utils.CoroutineUtils
import java.util.concurrent.TimeUnit

class PhraseAdapter(var items: MutableList<Badge>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var itemClickListener: OnItemClickListener? = null


    /**
     * A null list counts as empty, so no rows are bound.
     */
    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PhraseViewHolder
        val item = items?.get(position)
        // Binding stamps each item's level with its adapter position, so level tracks where the
        // item was last shown.
        item?.level = position
        holder.textView.text = item?.text
        if (item?.visible == true) {
            CoroutineUtils.loadImage(holder.imageView, R.mipmap.f1t)
        } else {
            CoroutineUtils.loadImage(holder.imageView, R.mipmap.akg)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.wdh, parent, false)
        return PhraseViewHolder(itemView)
    }

    interface OnItemClickListener {
        fun onItemClick(
            itemView: View,
            position: Int,
            bean: Badge?
        )
    }

    inner class PhraseViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var imageView: AppCompatImageView = itemView.findViewById(R.id.ljp)
        var textView: AppCompatTextView = itemView.findViewById(R.id.how)

        init {
            // Clicks are throttled to one per 500 ms and handed to this holder
            itemView.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(ViewClickConsumer<Unit>(itemView, this))
        }

        override fun onClick(v: View) {
            // layoutPosition is read at click time, so a row that moved after binding reports the
            // item it now shows; with a null list the bean passed on is null.
            itemClickListener?.onItemClick(v, layoutPosition, items?.get(layoutPosition))
        }
    }
}
