/*
 * Wraps the string supplied by another provider in a new CityName on every call, so this provider
 * caches nothing.
 */
package app.chat.presenter;

import javax.inject.Provider;

public final class CityNameProvider implements Provider {
  public final Provider<String> nameProvider;

  public CityNameProvider(Provider<String> nameProvider) {
    this.nameProvider = nameProvider;
  }

  @Override
  public Object get() {
    return new CityName(nameProvider.get());
  }
}
