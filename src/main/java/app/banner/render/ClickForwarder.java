package app.banner.render;

import android.view.View;

import app.ad.model.AdInfo;

/**
 * Forwards a click to the click listener of the given ad, if it has one.
 */
public final class ClickForwarder implements View.OnClickListener {
    public final AdInfo target;

    @Override
    public final void onClick(View view) {
        AdInfo adInfo = target;
        View.OnClickListener clickListener = adInfo.getClickListener();
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    public ClickForwarder(AdInfo adInfo) {
        this.target = adInfo;
    }
}
