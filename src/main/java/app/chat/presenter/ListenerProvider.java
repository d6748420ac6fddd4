/*
 * Hands out the Interactor stored in a NamedValue's type field, and throws NullPointerException
 * when that field is null.
 */
package app.chat.presenter;

import java.util.Objects;

import javax.inject.Provider;

import base.ui.fragment.Interactor;

import strings.codec.StringDecoder;

public final class ListenerProvider implements Provider {
  public final NamedValue source;

  public ListenerProvider(NamedValue source) {
    this.source = source;
  }

  @Override
  public Object get() {
    // The field is read on each call, so this provider keeps no value of its own.
    Interactor type = source.type;
    Objects.requireNonNull(type, StringDecoder.decode(new byte[]{}, 235));
    return type;
  }
}
