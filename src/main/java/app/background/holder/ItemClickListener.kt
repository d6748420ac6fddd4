/*
 * Handles a thumbnail row click: stores the holder's current position as the adapter's selection,
 * rebinds every row so the mark moves, then reports the item to any listener.
 */
package app.background.holder

import android.view.View
import app.background.model.ThemePack

class ItemClickListener(
    val adapter: ThumbnailAdapter,
    val holder: ThumbnailAdapter.ThumbnailViewHolder,
    val item: ThemePack
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        adapter.selectedPosition = holder.adapterPosition
        adapter.notifyDataSetChanged()
        if (adapter.listener != null) {
            adapter.listener?.onItemClick(item)
        }
    }
}
