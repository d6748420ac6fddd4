/*
 * Shows City items in a RecyclerView, with a section header above each item that starts a new
 * section. Each row's holder finds its two TextViews in findViews and fills them in bind,
 * comparing each item with the one before it in the adapter's items list.
 */
package app.ui.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.gandroidkuj.ujbctseasy.R;

import app.module.location.picker.city.base.adapter.BaseViewHolder;
import app.citypicker.adapter.HeaderWrapperAdapter;
import app.citypicker.adapter.CityClickListener;
import app.module.location.picker.city.model.City;

public class ItemAdapter extends HeaderWrapperAdapter<City> {
    /**
     * Colour applied to a section header each time one is made visible.
     */
    public int textColor;

    public ItemAdapter(Context context, int i) {
        super(context);
        this.textColor = i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BaseViewHolder(viewGroup, R.layout.wy_) {
            public TextView header;
            public TextView title;

            @Override
            public void bind(Object o, int i) {
                City city = (City) o;
                // A new listener is attached on every bind, so it always carries the row's current
                // position.
                this.itemView.setOnClickListener(new CityClickListener(ItemAdapter.this, i));
                this.title.setText(city.name);
                // 与上一项同一分组时不显示分组标题
                if (i > 0 && TextUtils.equals(((City) ItemAdapter.this.items.get(i - 1)).section, city.section)) {
                    this.header.setVisibility(View.GONE);
                    return;
                }
                this.header.setTextColor(ItemAdapter.this.textColor);
                this.header.setVisibility(View.VISIBLE);
                this.header.setText(city.section);
            }

            @Override
            public void findViews() {
                this.header = (TextView) this.itemView.findViewById(R.id.ptf);
                this.title = (TextView) this.itemView.findViewById(R.id.uow);
            }
        };
    }
}
