package app.feed.listeners;

import lib.widget.refresh.listener.StopCallback;

import app.ui.pagedata.StringPair;

public final class StopLoadingListener implements StopCallback {
   public final BindingConfig presenter;

   public StopLoadingListener(BindingConfig presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void onStop() {
      BindingConfig presenter = this.presenter;
      NewsSingleViewModel viewModel = (NewsSingleViewModel)presenter.getViewModel();
      StringPair stringPair = presenter.stringPair;
      viewModel.loadNews(false, stringPair == null ? null : stringPair.second);
   }
}
