/*
 * Handles a click on one city row by passing the city at the stored position to the adapter's
 * listener, cast to CityPickerActivity.
 */
package app.citypicker.adapter;

import android.view.View;

import com.tz.gg.zz.citypicker.ui.CityPickerActivity;

import app.module.location.picker.city.model.City;

public class CityClickListener implements View.OnClickListener {
    public final int position;
    public final HeaderWrapperAdapter holder;

    public CityClickListener(HeaderWrapperAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // With no listener set the click is ignored. The position is fixed when this listener is
        // created, so the items must still hold a City at that index.
        if (holder.listener != null) {
            City data = (City) holder.items.get(position);
            ((CityPickerActivity) holder.listener).finishWithCity(data);
        }
    }
}
