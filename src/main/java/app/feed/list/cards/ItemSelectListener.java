package app.feed.list.cards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.binder.ItemBinder;
import app.ui.pagedata.TypedItem;
import app.text.codec.strings.decode.TextDecoder;
import runtime.jvm.internal.Preconditions;

/** Marks the clicked item as checked and refreshes its row. */
public final class ItemSelectListener implements View.OnClickListener {
    public final ContentAdapter.ItemHolder holder;
    public final ContentAdapter adapter;

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder holder = this.holder;
        ItemBinder adapter = this.adapter;
        Preconditions.checkParam(holder, TextDecoder.decode(new byte[]{}, 188));
        Preconditions.checkParam(adapter, TextDecoder.decode(new byte[]{}, 215));
        int position = holder.getLayoutPosition();
        ((TypedItem) adapter.getAdapter().getItems().get(position)).setEnabled(true);
        adapter.getAdapter().notifyItemChanged(position);
    }

    public ItemSelectListener(ContentAdapter.ItemHolder holder, ContentAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
}
