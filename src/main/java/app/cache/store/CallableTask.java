/*
 * Refreshes the shared cache manager on the IO scheduler and delivers the outcome on the Android
 * main thread to a RefreshResultHandler built from the receiver and callback. Errors go to
 * RxJava's default error consumer, and completion without a value does nothing.
 */
package app.cache.store;

import java.util.Objects;
import java.util.concurrent.Callable;

import app.cache.core.CacheManager;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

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
        // A Maybe built from a callable completes empty when the refresh returns null, and then
        // the handler is never called.
        Maybe.fromCallable(callable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshResultHandler(receiver, action), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION);
    }
}
