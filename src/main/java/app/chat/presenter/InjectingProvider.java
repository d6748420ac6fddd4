/*
 * Fetches a CityName from its provider and returns that same object once it and the stored
 * Constants pass null checks.
 */
package app.chat.presenter;

import java.util.Objects;

import javax.inject.Provider;

import app.util.text.codec.internal.ByteStringDecoder;

import strings.codec.StringDecoder;

public final class InjectingProvider implements Provider {
  public final Constants injector;

  public final Provider<CityName> cityProvider;

  public InjectingProvider(Constants injector, Provider<CityName> cityProvider) {
    this.injector = injector;
    this.cityProvider = cityProvider;
  }

  @Override
  public Object get() {
    Constants injector = this.injector;
    CityName city = cityProvider.get();
    // Each check throws a NullPointerException, so a missing injector or city stops anything that
    // asks this provider for its value.
    Objects.requireNonNull(injector);
    dagger.internal.Preconditions.checkNotNull(city, StringDecoder.decode(new byte[]{}, 72));
    // result is not used
    ByteStringDecoder.decode(new byte[]{}, 254);
    return city;
  }
}
