package app.chat.presenter;

import java.util.Objects;

import javax.inject.Provider;

import app.common.arch.ui.base.scope.FeedbackCoroutine;

import strings.codec.StringDecoder;

public final class ModelProvider implements Provider {
  public final NamedItem source;

  public ModelProvider(NamedItem source) {
    this.source = source;
  }

  @Override
  public Object get() {
    FeedbackCoroutine adapterData = source.adapterData;
    Objects.requireNonNull(adapterData, StringDecoder.decode(new byte[]{}, 249));
    return adapterData;
  }
}
