/*
 * Swipe-to-refresh handler that passes each pull gesture to the holder's refresh(), the same entry
 * point the retry button uses.
 */
package app.prirotor.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AdConfigHolder presenter;

    public RefreshListener(AdConfigHolder adConfigHolder) {
        this.presenter = adConfigHolder;
    }

    @Override
    public final void onRefresh() {
        AdConfigHolder adConfigHolder = this.presenter;
        AdConfigHolder.Companion companion = AdConfigHolder.Companion;
        // The spinner is not stopped here; ResultListObserver clears it when a result arrives.
        adConfigHolder.refresh();
    }
}
