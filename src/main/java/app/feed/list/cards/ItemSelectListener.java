/*
 * Handles a click on a card row by flagging that row's list item as enabled and asking the adapter
 * to redraw only that row. The holder supplies the position, and the adapter supplies both the
 * item list and the change notification.
 */
package app.feed.list.cards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemViewDelegate;
import app.ui.pagedata.TypedItem;
import app.text.codec.strings.decode.TextDecoder;
import kotlin.jvm.internal.Intrinsics;

/** Marks the clicked item as checked and refreshes its row. */
public final class ItemSelectListener implements View.OnClickListener {
    public final ContentAdapter.ItemHolder holder;
    public final ContentAdapter adapter;

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder holder = this.holder;
        ItemViewDelegate adapter = this.adapter;
        Intrinsics.checkNotNullParameter(holder, TextDecoder.decode(new byte[]{}, 188));
        Intrinsics.checkNotNullParameter(adapter, TextDecoder.decode(new byte[]{}, 215));
        // The layout position indexes the adapter's item list directly, and the element there is
        // cast to TypedItem.
        int position = holder.getLayoutPosition();
        ((TypedItem) adapter.getAdapter().getItems().get(position)).isEnabled = true;
        // Only this row is rebound. Nothing here clears the flag on other items.
        adapter.getAdapter().notifyItemChanged(position);
    }

    public ItemSelectListener(ContentAdapter.ItemHolder holder, ContentAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
}
