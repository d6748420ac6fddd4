/*
 * Wires the providers that fill a ListFragment from a NamedValue and a FeedConstants module. The
 * name, context and title read from the NamedValue feed a BindingConfig. Its result, a
 * PresenterProvider built on the module, and the NamedValue's interactor then go into a
 * PresenterFactory, and DoubleCheck caches all three of those. onStateChanged pulls the cached
 * factory and presenter into the fragment. The Builder insists on both modules before it builds.
 */
package app.chat.presenter;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

import base.ui.fragment.Interactor;
import app.main.core.city.presenter.ad.BindingConfig;
import app.cpu.ad.impl.CpuAdRequest;

import dagger.internal.DoubleCheck;

public final class PickerComponent extends BaseTabCallback {
  public Provider<String> nameProvider;
  public Provider<Context> contextProvider;
  public Provider<String> titleProvider;
  public Provider<CpuAdRequest> listenerProvider;
  public Provider<Interactor> itemMatcherProvider;
  public Provider<ListFragment.ViewModelFactory> presenterProvider;
  public Provider<LoadStateCallbacks> injectorProvider;

  public PickerComponent(NamedValue namedValueModule, FeedConstants battleSoundControlModule,
      Builder builder) {
    initialize(namedValueModule, battleSoundControlModule, builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final NamedValue namedValueModule,
      final FeedConstants battleSoundControlModule, final Builder builder) {
    this.nameProvider = new TextProvider(namedValueModule);
    this.contextProvider = new ContextProvider(namedValueModule);
    this.titleProvider = new TitleProvider(namedValueModule);
    // DoubleCheck runs the BindingConfig once per component and reuses its CpuAdRequest
    // afterwards, so the three plain providers above are read only on that first call.
    this.listenerProvider = DoubleCheck.provider(new BindingConfig(nameProvider, contextProvider, titleProvider));
    this.injectorProvider = DoubleCheck.provider(new PresenterProvider(battleSoundControlModule, NewInstanceFactory.Holder.INSTANCE));
    this.itemMatcherProvider = new ListenerProvider(namedValueModule);
    // Fields are assigned in dependency order, because each constructor takes the current field
    // value and a provider assigned later would still be null here. The raw cast is needed because
    // listenerProvider is declared for CpuAdRequest while PresenterFactory takes a PageSource
    // provider.
    this.presenterProvider = DoubleCheck.provider(new PresenterFactory((Provider) listenerProvider, injectorProvider, itemMatcherProvider));
  }

  @Override
  public void onStateChanged(ListFragment fragment) {
	  fragment.viewModelFactory = presenterProvider.get();
// Both values come from DoubleCheck providers, so every fragment gets the same factory and the
// same presenter, and that presenter is the instance the factory received.
fragment.presenter = injectorProvider.get();
  }

  public static final class Builder {
    private NamedValue namedValueModule;

    private FeedConstants battleSoundControlModule;

    public Builder() {
    }

    public Builder namedValueModule(NamedValue namedValueModule) {
      this.namedValueModule = Objects.requireNonNull(namedValueModule);
      return this;
    }

    public Builder battleSoundControlModule(
        FeedConstants battleSoundControlModule) {
      this.battleSoundControlModule = Objects.requireNonNull(battleSoundControlModule);
      return this;
    }

    /**
     * Both setters already reject null, so these checks only catch a module that was never set.
     */
    public PickerComponent build() {
      if (namedValueModule == null) {
        throw new IllegalStateException();
      }
      if (battleSoundControlModule == null) {
        throw new IllegalStateException();
      }
      return new PickerComponent(namedValueModule, battleSoundControlModule, this);
    }
  }
}
