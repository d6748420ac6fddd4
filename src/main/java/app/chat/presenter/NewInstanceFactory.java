/*
 * Creates a fresh StatusReporter on every get, while the nested holder keeps one shared factory.
 */
package app.chat.presenter;

import javax.inject.Provider;

public final class NewInstanceFactory implements Provider {
  @Override
  public Object get() {
    return new StatusReporter();
  }

  public static final class Holder {
    public static final NewInstanceFactory INSTANCE = new NewInstanceFactory();
  }
}
