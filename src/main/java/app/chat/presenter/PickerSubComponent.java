/*
 * Wires a ListFragment from a NamedItem and a FeedConstants module. A FrameViewHolder reads a name
 * from the NamedItem, and a cached PageSourceProvider turns it into the page source. A cached
 * PresenterProvider is built from the module and the shared NewInstanceFactory. These two, with
 * the NamedItem's payload, feed a cached PresenterFactory. onStateChanged then hands that factory
 * and presenter to the fragment.
 */
package app.chat.presenter;

import java.util.Objects;

import javax.inject.Provider;

import base.ui.fragment.Interactor;

import dagger.internal.DoubleCheck;

public final class PickerSubComponent extends BaseModel {
  public Provider<String> nameProvider;
  public Provider<ApiRegistry.PageSource> listenerProvider;
  public Provider<Interactor> subComponentProvider;
  public Provider<ListFragment.ViewModelFactory> presenterFactoryProvider;
  public Provider<LoadStateCallbacks> presenterProvider;

  public PickerSubComponent(NamedItem namedItemModule, FeedConstants battleSoundControlModule,
      Builder builder) {
    initialize(namedItemModule, battleSoundControlModule, builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final NamedItem namedItemModule,
      final FeedConstants battleSoundControlModule, final Builder builder) {
    this.nameProvider = new FrameViewHolder(namedItemModule);
    this.listenerProvider = DoubleCheck.provider(new PageSourceProvider(nameProvider));
    // This must be assigned before the factory line, because PresenterFactory takes the field's
    // current value and would capture null otherwise.
    this.presenterProvider = DoubleCheck.provider(new PresenterProvider(battleSoundControlModule, NewInstanceFactory.Holder.INSTANCE));
    this.subComponentProvider = new ModelProvider(namedItemModule);
    this.presenterFactoryProvider = DoubleCheck.provider(new PresenterFactory((Provider) listenerProvider, presenterProvider, subComponentProvider));
  }

  @Override
  public void onStateChanged(ListFragment fragment) {
	  fragment.viewModelFactory = presenterFactoryProvider.get();
// Both providers are cached, so the presenter set here is the same instance the factory was built
// with, and repeated calls reuse both.
fragment.presenter = presenterProvider.get();
  }

  public static final class Builder {
    private NamedItem namedItemModule;

    private FeedConstants battleSoundControlModule;

    public Builder() {
    }

    public Builder namedItemModule(NamedItem namedItemModule) {
      this.namedItemModule = Objects.requireNonNull(namedItemModule);
      return this;
    }

    public Builder battleSoundControlModule(
        FeedConstants battleSoundControlModule) {
      this.battleSoundControlModule = Objects.requireNonNull(battleSoundControlModule);
      return this;
    }

    /**
     * The setters reject null, so these checks fire only when a setter was never called.
     */
    public PickerSubComponent build() {
      if (namedItemModule == null) {
        throw new IllegalStateException();
      }
      if (battleSoundControlModule == null) {
        throw new IllegalStateException();
      }
      return new PickerSubComponent(namedItemModule, battleSoundControlModule, this);
    }
  }
}
