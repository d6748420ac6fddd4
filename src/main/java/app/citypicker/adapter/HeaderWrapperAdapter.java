package app.citypicker.adapter;

import android.content.Context;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.main.core.city.picker.ui.adapter.listener.ItemListener;
import app.module.location.picker.city.base.adapter.BaseViewHolder;

/**
 * A list adapter with header views above its items: positions below the header count show the headers (each under
 * its view type, the key it is put under; the list view makes their rows), the rest the items.
 */
public abstract class HeaderWrapperAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SparseArrayCompat<android.view.View> headerViews = new SparseArrayCompat<>();
    public List<T> items = new ArrayList<>();
    public ItemListener<?> listener;

    public HeaderWrapperAdapter(Context context) {
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public boolean isHeader(int position) {
        return position < getHeaderCount();
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? headerViews.keyAt(position) : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isHeader(position)) {
            int index = position - getHeaderCount();
            ((BaseViewHolder) holder).bind(items.get(index), index);
        }
    }
}
