/*
 * Click handler for a retry control that reruns the holder's refresh(), the same path as
 * pull-to-refresh, whichever view was clicked.
 */
package app.prirotor.listeners;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final AdConfigHolder presenter;

    public RetryClickListener(AdConfigHolder adConfigHolder) {
        this.presenter = adConfigHolder;
    }

    @Override
    public final void onClick(View view) {
        AdConfigHolder adConfigHolder = this.presenter;
        AdConfigHolder.Companion companion = AdConfigHolder.Companion;
        adConfigHolder.refresh();
    }
}
