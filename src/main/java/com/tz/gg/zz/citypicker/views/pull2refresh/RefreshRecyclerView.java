/*
 * Puts a RecyclerView inside a SwipeRefreshLayout inside this FrameLayout, with both filling their
 * parent. setAdapter stores the header-aware adapter and gives the recycler view a forwarding
 * adapter. That adapter asks the inner one for counts, view types and bindings. When a view type
 * is a key of the inner adapter's header views, it builds the holder straight from that header
 * view instead. An observer passes the inner adapter's onChanged on as a full refresh.
 * setOnItemClickListener writes into the stored adapter, so it needs setAdapter to have run first.
 */
package com.tz.gg.zz.citypicker.views.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.citypicker.adapter.HeaderWrapperAdapter;
import app.main.core.city.picker.ui.adapter.listener.ItemListener;

/**
 * The city picker's list: a recycler view under a pull-to-refresh layout. It shows its adapter's header views in
 * their own rows above the adapter's items, and hands the item click listener to the adapter.
 */
public class RefreshRecyclerView extends FrameLayout {
    /**
     * Public, so callers reach the pull-to-refresh layout directly.
     */
    public final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    /**
     * Null until setAdapter runs, so getAdapter returns null before that.
     */
    private HeaderWrapperAdapter<?> adapter;

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public HeaderWrapperAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(ItemListener<?> listener) {
        adapter.listener = listener;
    }

    public void setAdapter(HeaderWrapperAdapter<?> inner) {
        adapter = inner;
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // A view type that keys a header view gets that very view as its row; every other
                // type is created by the inner adapter.
                View header = inner.headerViews.get(viewType);
                if (header != null) {
                    // ViewHolder is abstract, hence the empty anonymous subclass.
                    return new RecyclerView.ViewHolder(header) {
                    };
                }
                return inner.onCreateViewHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Positions pass through unchanged, so the inner adapter's positions count its
                // header rows.
                inner.onBindViewHolder(holder, position);
            }

            @Override
            public int getItemCount() {
                return inner.getItemCount();
            }

            @Override
            public int getItemViewType(int position) {
                return inner.getItemViewType(position);
            }
        };
        // Only onChanged is relayed. The other observer callbacks keep their empty defaults, so
        // range notifications from the inner adapter do not reach the list.
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                rows.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(rows);
    }
}
