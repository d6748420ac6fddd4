/*
 * Supplies list rows for SearchItem values: createViewHolder inflates an ItemSearchBinding into a
 * SearchViewHolder, and both bind paths hand the item to bindItem. That method stores the item in
 * the binding, makes the holder the click listener of itemLayout and flushes the bindings at once.
 * A click reads the item back from the binding and passes it to onItemClick.
 */
package app.search.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseItemViewDelegate
import app.media.model.ValueConsumer
import app.base.common.core.ui.list.BaseViewHolder
import app.search.databinding.ItemSearchBinding

class SearchAdapter(
    val onItemClick: ValueConsumer<SearchItem?>
) : BaseItemViewDelegate<SearchItem, RecyclerView.ViewHolder>() {

    override fun createViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemSearchBinding.inflate(
            layoutInflater,
            viewGroup,
            false
        )
        return SearchViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, bean: SearchItem) {
        // The cast relies on createViewHolder, which only ever builds a SearchViewHolder.
        val holder = viewHolder as SearchViewHolder
        getPosition(holder)
        holder.bindItem(bean)
    }

    inner class SearchViewHolder(
        binding: ItemSearchBinding
    ) : BaseViewHolder(binding), View.OnClickListener {

        fun bindItem(item: SearchItem) {
            (binding as ItemSearchBinding).setItem(item)
            (binding as ItemSearchBinding).itemLayout.setOnClickListener(this)
            (binding as ItemSearchBinding).executePendingBindings()
        }

        override fun onClick(view: View?) {
            val item = (binding as ItemSearchBinding).getItem()
            // A click on a row whose binding holds no item is dropped.
            if (item != null) {
                onItemClick.accept(item)
            }
        }

        override fun bindItem(anyObj: Any?, i: Int) {
            val item = anyObj as SearchItem
            bindItem(item)
        }
    }
}
