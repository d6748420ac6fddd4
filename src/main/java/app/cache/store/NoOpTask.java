package app.cache.store;

import io.reactivex.rxjava3.functions.Action;

public final class NoOpTask implements Action {
    public static final NoOpTask INSTANCE = new NoOpTask();

    @Override
    public final void run() {
        // Only touches the shared receiver so that its class is initialised.
        StatusReceiver instance = StatusReceiver.instance;
    }
}
