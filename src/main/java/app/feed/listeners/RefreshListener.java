/*
 * Turns a pull-to-refresh gesture into a call to the presenter's first-data load, the same entry
 * point the click listener uses.
 */
package app.feed.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
   public final BindingConfig presenter;

   public RefreshListener(BindingConfig presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void onRefresh() {
      BindingConfig presenter = this.presenter;
      presenter.startLoadFirstData();
   }
}
