/*
 * Decides whether to run a callback from the refresh interval in the session's online config. With
 * a positive interval, the first value of the cache manager's change stream is mapped through a
 * ThresholdFilter for that interval, and the result defaults to TRUE if the stream ends empty.
 * Otherwise a message is logged and TRUE is emitted at once. ResultHandler then acts on the
 * Boolean, and errors go to SilentErrorConsumer.
 */
package app.cache.store;

import java.util.Objects;

import app.ad.net.OnlineConfigData;
import app.ad.net.SessionManager;
import app.ad.net.model.RemoteConfig;
import app.cache.core.CacheManager;
import app.log.EventLogger;
import app.util.text.codec.impl.StringCodec;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;
import strings.codec.StringDecoder;

public final class ConditionalTask implements Action {
    public final StatusReceiver context;
    public final Action callback;

    public ConditionalTask(StatusReceiver context, Action callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void run() {
        StatusReceiver receiver = this.context;
        Action action = this.callback;
        Objects.requireNonNull(receiver);
        AppStartup statusSource = AppStartup.INSTANCE;
        OnlineConfigData config = SessionManager.INSTANCE.getState();
        RemoteConfig settings;
        long interval;
        // A missing config and a missing second config section both fall back to -1, which takes
        // the immediate TRUE branch.
        if (config != null && (settings = config.getConfigB()) != null) {
            interval = settings.getRefreshIntervalMillis();
        } else {
            interval = -1L;
        }
        Observable stream;
        // Without a positive interval the result is an immediate TRUE.
        if (interval > 0L) {
            // Only the first change counts. For example, an interval of 60000 builds
            // ThresholdFilter(60000), and its result for that first change decides the outcome.
            stream = CacheManager.INSTANCE.changes().map(new ThresholdFilter(interval))
                    .first(Boolean.TRUE).toObservable();
            Intrinsics.checkNotNullExpressionValue(stream, StringDecoder.decode(new byte[]{}, 87));
        } else {
            EventLogger.AdLogger logger = AppConfig.prefs;
            byte[] data = new byte[23];
            int prev;
            for (int index = 22; index >= 1; index = prev) {
                byte current = data[index];
                prev = index - 1;
                data[index] = (byte) (current ^ data[prev]);
            }
            data[0] = (byte) ((byte) 253 ^ data[0]);
            logger.info(new String(data, Charsets.UTF_8));
            stream = Observable.just(Boolean.TRUE);
            Intrinsics.checkNotNullExpressionValue(stream, StringCodec.decode(new byte[]{}, 203));
        }

        stream.subscribe(new ResultHandler(receiver, action), SilentErrorConsumer.INSTANCE, Functions.EMPTY_ACTION);
    }
}
