package app.chat.presenter;

import javax.inject.Provider;

import base.ui.fragment.Interactor;

import dagger.internal.DoubleCheck;

/** The graph of a cached channel page without a source key: the channel's news, the channel's presenter. */
public final class CachedPageComponent extends BaseModel {
  public Provider<String> nameProvider;
  public Provider<ApiRegistry.PageSource> listenerProvider;
  public Provider<CityName> modelProvider;
  public Provider<Interactor> subComponentProvider;
  public Provider<ListFragment.ViewModelFactory> presenterFactoryProvider;
  public Provider<LoadStateCallbacks> presenterProvider;

  @SuppressWarnings("unchecked")
  public CachedPageComponent(NamedItem namedItemModule, Constants constantsModule, Object builder) {
    this.nameProvider = new FrameViewHolder(namedItemModule);
    this.listenerProvider = DoubleCheck.provider(new PageSourceProvider(nameProvider));
    this.modelProvider = new CityNameProvider(nameProvider);
    this.subComponentProvider = new ModelProvider(namedItemModule);
    this.presenterProvider = DoubleCheck.provider(new InjectingProvider(constantsModule, modelProvider));
    this.presenterFactoryProvider = DoubleCheck.provider(new PresenterFactory(listenerProvider, presenterProvider, subComponentProvider));
  }

  @Override
  public void onStateChanged(ListFragment fragment) {
    fragment.viewModelFactory = presenterFactoryProvider.get();
    fragment.presenter = presenterProvider.get();
  }
}
