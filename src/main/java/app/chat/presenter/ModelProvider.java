/*
 * Hands out the Interactor that a NamedItem's getPayload returns, and throws NullPointerException
 * when it is null, so a PresenterFactory built on it does not receive a null payload.
 */
package app.chat.presenter;

import java.util.Objects;

import javax.inject.Provider;

import base.ui.fragment.Interactor;

import strings.codec.StringDecoder;

public final class ModelProvider implements Provider {
  public final NamedItem source;

  public ModelProvider(NamedItem source) {
    this.source = source;
  }

  @Override
  public Object get() {
    Interactor adapterData = source.getPayload();
    Objects.requireNonNull(adapterData, StringDecoder.decode(new byte[]{}, 249));
    return adapterData;
  }
}
