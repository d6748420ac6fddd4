package app.chat.presenter;

import javax.inject.Provider;

import app.common.arch.ui.base.scope.FeedbackCoroutine;

public final class PresenterFactory implements Provider {
  public final Provider<ApiRegistry.PageSource> firstProvider;

  public final Provider<LoadStateContract.LoadStateCallbacks> secondProvider;

  public final Provider<FeedbackCoroutine> thirdProvider;

  public PresenterFactory(Provider<ApiRegistry.PageSource> firstProvider,
      Provider<LoadStateContract.LoadStateCallbacks> secondProvider,
      Provider<FeedbackCoroutine> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public Object get() {
    return new ListFragment.ViewModelFactory(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
