/*
 * Builds a new ListFragment.ViewModelFactory on each get from a page source, load-state callbacks
 * and an interactor, asking the three providers in that order. The picker components wrap it in
 * DoubleCheck, so there it runs once per component.
 */
package app.chat.presenter;

import javax.inject.Provider;

import base.ui.fragment.Interactor;

public final class PresenterFactory implements Provider<ListFragment.ViewModelFactory> {
  public final Provider<ApiRegistry.PageSource> firstProvider;

  public final Provider<LoadStateCallbacks> secondProvider;

  public final Provider<Interactor> thirdProvider;

  public PresenterFactory(Provider<ApiRegistry.PageSource> firstProvider,
      Provider<LoadStateCallbacks> secondProvider,
      Provider<Interactor> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public ListFragment.ViewModelFactory get() {
    return new ListFragment.ViewModelFactory(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
