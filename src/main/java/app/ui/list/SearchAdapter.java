/*
 * Backs a filterable list of city search results read through ItemStore. The Filter's
 * performFiltering queries the store's database with the trimmed keyword, reads the rows into City
 * objects and closes the cursor. publishResults then swaps the items list and notifies the list
 * view. getView draws each City's name in a one-line Android list row, reusing recycled views
 * through a tag-held ViewHolder.
 */
package app.ui.list;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.qq.e.R;

import java.util.List;

import app.common.util.lang.StringBuilderUtil;
import app.module.location.picker.city.model.City;
import app.data.store.ItemStore;
import app.module.location.picker.city.util.ColorUtil;
import runtime.strings.StringDecoder;

/**
 * 城市搜索
 */
public class SearchAdapter extends BaseAdapter implements Filterable {
    public Context context;
    public List<City> items;
    public ItemStore store;

    /**
     * Caches the row's TextView so recycled rows skip findViewById.
     */
    public class ViewHolder {
        public TextView label;
    }

    public Object getItem(int i) {
        return this.items.get(i);
    }

    public long getItemId(int i) {
        // The row position doubles as the id, so an id can point to a different city after each
        // filtering.
        return (long) i;
    }

    public SearchAdapter(Context context, List<City> list, ItemStore itemStore) {
        this.context = context;
        this.items = list;
        this.store = itemStore;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        View view3;
        // Only a freshly inflated row gets the black text colour and a new holder; a recycled row
        // keeps both from its tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view3 = View.inflate(this.context, android.R.layout.simple_list_item_1, null);
            viewHolder.label = (TextView) view3.findViewById(android.R.id.text1);
            viewHolder.label.setTextColor(ColorUtil.getColor(this.context, R.color.black));
            view3.setTag(viewHolder);
        } else {
            view3 = view;
            viewHolder = (ViewHolder) view.getTag();
        }
        City city = this.items.get(i);
        viewHolder.label.setText(city.name);
        return view3;
    }

    public int getCount() {
        // Reflects whichever list publishResults last installed.
        return this.items.size();
    }

    public Filter getFilter() {
        return new Filter() {
            // performFiltering runs on the Filter's worker thread, so the database query stays off
            // the UI thread.
            public FilterResults performFiltering(CharSequence charSequence) {
                // Blank or whitespace-only input returns an empty list with count left at 0
                // without touching the database, so publishResults invalidates the list.
                if (charSequence.toString().trim().length() == 0) {
                    FilterResults empty = new FilterResults();
                    empty.values = new java.util.ArrayList<City>();
                    return empty;
                }
                SearchAdapter searchAdapter = SearchAdapter.this;
                // 由关键字构造查询参数
                StringBuilder builder = StringBuilderUtil.newBuilder(charSequence.toString().trim());
                String keyword = StringBuilderUtil.appendAndBuild(new byte[]{}, 105, builder);
                Cursor query = searchAdapter.store.getDatabase().query(StringDecoder.decode(new byte[]{}, 251), keyword, keyword);
                List<City> cities = searchAdapter.store.readItems(query);
                FilterResults filterResults = new FilterResults();
                // The cursor is closed only after readItems has copied every row into City
                // objects.
                query.close();
                filterResults.count = cities.size();
                filterResults.values = cities;
                return filterResults;
            }

            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                SearchAdapter searchAdapter = SearchAdapter.this;
                searchAdapter.items = (List) filterResults.values;
                // A non-empty result refreshes the rows; zero results, including blank input, mark
                // the data invalid instead.
                if (filterResults.count > 0) {
                    searchAdapter.notifyDataSetChanged();
                } else {
                    searchAdapter.notifyDataSetInvalidated();
                }
            }
        };
    }
}
