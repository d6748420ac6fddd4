/*
 * Lists an effect's models by name in a row.
 */
package com.facecam.core.result.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facecam.core.result.model.MagicModelItem
import net.gandroidkuj.ujbctseasy.R

/** The row of an effect's models; the selected one is marked. */
class MagicModelAdapter(items: MutableList<MagicModelItem>) :
    BaseQuickAdapter<MagicModelItem, BaseViewHolder>(R.layout.magic_model_item, items) {

    override fun convert(holder: BaseViewHolder, item: MagicModelItem) {
        holder.setText(R.id.tv_model, item.name)
        // Sets the row view's selected state from the item; after isSelected changes, the rows
        // must be rebound to show it.
        holder.itemView.isSelected = item.isSelected
    }
}
