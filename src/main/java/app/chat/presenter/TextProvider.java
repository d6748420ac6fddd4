/*
 * Supplies the name string of a NamedValue, read again on every call, and throws
 * NullPointerException instead of returning null.
 */
package app.chat.presenter;

import java.util.Objects;

import javax.inject.Provider;

import strings.codec.StringDecoder;

public final class TextProvider implements Provider {
  public final NamedValue source;

  public TextProvider(NamedValue source) {
    this.source = source;
  }

  @Override
  public Object get() {
    String name = source.name;
    Objects.requireNonNull(name, StringDecoder.decode(new byte[]{}, 74));
    return name;
  }
}
