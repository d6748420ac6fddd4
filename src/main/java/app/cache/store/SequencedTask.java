package app.cache.store;

import java.util.Objects;

import reactive.stream.core.functions.Action;
import reactive.stream.core.internal.single.FinallySingle;
import reactive.stream.core.internal.single.MappedSingle;
import reactive.stream.core.types.SingleStream;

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
        SingleStream source = StatusSource.INSTANCE.load();
        StatusMapper mapper = new StatusMapper(receiver);
        SingleStream fallback = new MappedSingle<>(source, mapper).onErrorReturn(Boolean.FALSE);
        Objects.requireNonNull(finallyAction, "onFinally is null");
        new FinallySingle<>(fallback, finallyAction)
                .subscribe(new SuccessConsumer(receiver, errorAction), new ErrorConsumer(errorAction));
    }
}
