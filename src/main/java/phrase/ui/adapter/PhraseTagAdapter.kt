/*
 * Binds TaggedItem entries to rows of an icon and a label, and chooses which parts show from the
 * item's label, selected flag and value. Each bind stamps count with the position and then follows
 * one branch. Every branch sets the visibility of both views, so a recycled row never keeps an
 * earlier row's visibility.
 */
package phrase.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.timing.TaggedItem
import net.gandroidkuj.ujbctseasy.R
import previewThread.core.common.utils.CoroutineUtils

class PhraseTagAdapter(var items: MutableList<TaggedItem>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TagViewHolder
        val item = items?.get(position)
        // A null entry shows only the icon, without loading an image into it.
        if (item == null) {
            holder.iconView.visibility = View.VISIBLE
            holder.labelView.visibility = View.GONE
        } else {
            item.count = position
            // TextUtils.isEmpty treats null as empty, so a missing or empty label hides both views
            // whatever selected and value hold.
            if (TextUtils.isEmpty(item.label)) {
                holder.iconView.visibility = View.GONE
                holder.labelView.visibility = View.GONE
            } else {
                holder.iconView.visibility = View.VISIBLE
                // Selected items show the value text instead of the label and hide the label view
                // when value is empty, while unselected items always show the label.
                if (item.selected) {
                    CoroutineUtils.loadImage(holder.iconView, R.mipmap.kiz)
                    if (!TextUtils.isEmpty(item.value)) {
                        holder.labelView.visibility = View.VISIBLE
                        holder.labelView.text = item.value
                    } else {
                        holder.labelView.visibility = View.GONE
                    }
                } else {
                    holder.labelView.visibility = View.VISIBLE
                    holder.labelView.text = item.label
                    CoroutineUtils.loadImage(holder.iconView, R.mipmap.sxc)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.uux, parent, false)
        return TagViewHolder(itemView)
    }

    class TagViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val iconView: AppCompatImageView = itemView.findViewById(R.id.qvu)
        val labelView: AppCompatTextView = itemView.findViewById(R.id.irj)

    }
}
