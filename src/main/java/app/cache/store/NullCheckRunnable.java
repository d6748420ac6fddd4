/*
 * Runnable that only checks that its held receiver is non-null, throwing NullPointerException when
 * it is null.
 */
package app.cache.store;

import java.util.Objects;

public class NullCheckRunnable implements Runnable {
    public final StatusReceiver context;

    public NullCheckRunnable(StatusReceiver context) {
        this.context = context;
    }

    @Override
    public void run() {
        Objects.requireNonNull(this.context);
    }
}
