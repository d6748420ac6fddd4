/*
 * Forwards a click on the bound view to the presenter, which starts its first-data load.
 */
package app.feed.listeners;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
   public final BindingConfig presenter;

   public ClickListener(BindingConfig presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void onClick(View v) {
      BindingConfig presenter = this.presenter;
      presenter.startLoadFirstData();
   }
}
