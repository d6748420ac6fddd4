/*
 * Supplies the Context taken from the interactor held by a NamedValue, and throws
 * NullPointerException instead of handing out a null context.
 */
package app.chat.presenter;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

import app.util.text.codec.internal.ByteStringDecoder;

public final class ContextProvider implements Provider {
  public final NamedValue source;

  public ContextProvider(NamedValue source) {
    this.source = source;
  }

  @Override
  public Object get() {
    // The interactor and its context are read again on each call, so a context that is null at
    // that moment is caught by the check below.
    Context context = source.type.getContext();
    Objects.requireNonNull(context, ByteStringDecoder.decode(new byte[]{}, 211));
    return context;
  }
}
