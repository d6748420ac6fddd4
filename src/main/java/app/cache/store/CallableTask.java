package app.cache.store;

import java.util.Objects;
import java.util.concurrent.Callable;

import app.cache.core.CacheManager;
import reactive.stream.core.android.schedulers.UiSchedulers;
import reactive.stream.core.functions.Action;
import reactive.stream.core.internal.callable.CallableSingle;
import reactive.stream.core.internal.functions.Callbacks;
import reactive.stream.core.schedulers.SchedulerPool;

public final class CallableTask implements Action {
    public final StatusReceiver context;
    public final Action callback;

    public CallableTask(StatusReceiver context, Action callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void run() {
        StatusReceiver receiver = this.context;
        Action action = this.callback;
        Objects.requireNonNull(receiver);
        CacheManager cacheManager = CacheManager.INSTANCE;
        Callable callable = () -> cacheManager.refresh();
        new CallableSingle<>(callable)
                .subscribeOn(SchedulerPool.BACKGROUND)
                .observeOn(UiSchedulers.mainThread())
                .subscribe(new RefreshResultHandler(receiver, action), Callbacks.DEFAULT_ERROR, Callbacks.EMPTY_ACTION);
    }
}
