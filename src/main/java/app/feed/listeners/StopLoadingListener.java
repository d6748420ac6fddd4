/*
 * When the refresh widget signals a stop, asks the view model to load news again for its current
 * route name, passing false as the first argument.
 */
package app.feed.listeners;

import lib.widget.refresh.listener.StopCallback;

import app.prirotor.listeners.AdConfigHolder;

public final class StopLoadingListener implements StopCallback {
   public final AdConfigHolder presenter;

   public StopLoadingListener(AdConfigHolder presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void onStop() {
      AdConfigHolder presenter = this.presenter;
      NewsSingleViewModel viewModel = (NewsSingleViewModel)presenter.getViewModel();
      viewModel.loadNews(false, viewModel.getCurRouteName());
   }
}
