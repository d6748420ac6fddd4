/*
 * Wires a ListFragment from a NamedValue and a Constants module. The NamedValue's name, context
 * and title feed a cached BindingConfig. The name is also wrapped in a CityName, which a cached
 * InjectingProvider checks and returns as the presenter. PresenterFactory combines the
 * BindingConfig result, that presenter and the NamedValue's interactor. onStateChanged copies the
 * cached factory and presenter into the fragment.
 */
package app.chat.presenter;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

import base.ui.fragment.Interactor;
import app.main.core.city.presenter.ad.BindingConfig;
import app.cpu.ad.impl.CpuAdRequest;

import dagger.internal.DoubleCheck;

public final class PickerViewComponent extends BaseLoadResult {
  public Provider<String> nameProvider;
  public Provider<Context> contextProvider;
  public Provider<String> titleProvider;
  public Provider<CpuAdRequest> listenerProvider;
  public Provider<CityName> modelProvider;
  public Provider<Interactor> subComponentProvider;
  public Provider<ListFragment.ViewModelFactory> presenterFactoryProvider;
  public Provider<LoadStateCallbacks> presenterProvider;

  public PickerViewComponent(NamedValue namedValueModule, Constants battleSoundControlModule,
      Builder builder) {
    initialize(namedValueModule, battleSoundControlModule, builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final NamedValue namedValueModule,
      final Constants battleSoundControlModule, final Builder builder) {
    this.nameProvider = new TextProvider(namedValueModule);
    this.contextProvider = new ContextProvider(namedValueModule);
    this.titleProvider = new TitleProvider(namedValueModule);
    this.listenerProvider = DoubleCheck.provider(new BindingConfig(nameProvider, contextProvider, titleProvider));
    // CityNameProvider makes a new CityName per call, but the InjectingProvider that reads it is
    // wrapped in DoubleCheck, so the component makes one CityName and keeps it.
    this.modelProvider = new CityNameProvider(nameProvider);
    this.subComponentProvider = new ListenerProvider(namedValueModule);
    this.presenterProvider = DoubleCheck.provider(new InjectingProvider(battleSoundControlModule, modelProvider));
    // This is assigned last because it reads the three fields above, and a field assigned after
    // this line would be passed in as null. The raw cast adapts the CpuAdRequest provider to the
    // PageSource type that PresenterFactory declares.
    this.presenterFactoryProvider = DoubleCheck.provider(new PresenterFactory((Provider) listenerProvider, presenterProvider, subComponentProvider));
  }

  @Override
  public void onStateChanged(ListFragment fragment) {
	  fragment.viewModelFactory = presenterFactoryProvider.get();
// The presenter given to the fragment is the same cached instance that went into the factory.
fragment.presenter = presenterProvider.get();
  }

  public static final class Builder {
    private NamedValue namedValueModule;

    private Constants battleSoundControlModule;

    public Builder() {
    }

    public Builder namedValueModule(NamedValue namedValueModule) {
      this.namedValueModule = Objects.requireNonNull(namedValueModule);
      return this;
    }

    /**
     * Stores the Constants module that build requires, and rejects null here.
     */
    public Builder getInjectorModule(Constants battleSoundControlModule) {
      this.battleSoundControlModule = Objects.requireNonNull(battleSoundControlModule);
      return this;
    }

    /**
     * Fails with IllegalStateException unless both setters were called first.
     */
    public PickerViewComponent build() {
      if (namedValueModule == null) {
        throw new IllegalStateException();
      }
      if (battleSoundControlModule == null) {
        throw new IllegalStateException();
      }
      return new PickerViewComponent(namedValueModule, battleSoundControlModule, this);
    }
  }
}
