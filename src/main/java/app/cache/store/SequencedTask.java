/*
 * Checks the startup status and maps it through StatusMapper for the receiver. The result goes to
 * SuccessConsumer, or to ErrorConsumer on error, and the onFinally action runs after either
 * outcome.
 */
package app.cache.store;

import java.util.Objects;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Action;

public final class SequencedTask implements Action {
    public final StatusReceiver context;
    public final Action onFinally;
    public final Action onError;

    public SequencedTask(StatusReceiver context, Action onFinally, Action onError) {
        this.context = context;
        this.onFinally = onFinally;
        this.onError = onError;
    }

    @Override
    public final void run() {
        StatusReceiver receiver = this.context;
        Action finallyAction = this.onFinally;
        Action errorAction = this.onError;
        Objects.requireNonNull(receiver);
        Single<Boolean> source = AppStartup.INSTANCE.checkStatus();
        StatusMapper mapper = new StatusMapper(receiver);
        // Errors from the status check or the mapper become FALSE instead of reaching the error
        // consumer.
        Single<Boolean> fallback = source.map(mapper).onErrorReturnItem(Boolean.FALSE);
        // Fails before subscribing if onFinally is null.
        Objects.requireNonNull(finallyAction, "onFinally is null");
        fallback.doFinally(finallyAction)
                .subscribe(new SuccessConsumer(receiver, errorAction), new ErrorConsumer(errorAction));
    }
}
