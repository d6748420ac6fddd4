package app.cache.store;

import java.util.Objects;

import app.base.common.core.logging.api.tree.Logger;
import app.cache.core.CacheManager;
import app.cache.core.config.Config;
import app.cache.core.config.ConfigStore;
import app.cache.core.config.model.CacheSettings;
import app.util.text.codec.impl.StringCodec;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import reactive.stream.core.functions.Action;
import reactive.stream.core.internal.functions.Callbacks;
import reactive.stream.core.types.ValueStream;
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
        StatusSource statusSource = StatusSource.INSTANCE;
        Config config = ConfigStore.INSTANCE.current();
        CacheSettings settings;
        long interval;
        if (config != null && (settings = config.cacheSettings()) != null) {
            interval = settings.refreshInterval();
        } else {
            interval = -1L;
        }
        ValueStream stream;
        // Without a positive interval the result is an immediate TRUE.
        if (interval > 0L) {
            stream = CacheManager.INSTANCE.changes().filter(new ThresholdFilter<>(interval))
                    .defaultValue(Boolean.TRUE).toStream();
            Intrinsics.checkNotNullExpressionValue(stream, StringDecoder.decode(new byte[]{}, 87));
        } else {
            Logger logger = AppLog.INSTANCE.defaultLogger();
            byte[] data = {};
            int prev;
            for (int index = 22; index >= 1; index = prev) {
                byte current = data[index];
                prev = index - 1;
                data[index] = (byte) (current ^ data[prev]);
            }
            data[0] = (byte) ((byte) 253 ^ data[0]);
            logger.info(new String(data, Charsets.UTF_8));
            stream = ValueStream.just(Boolean.TRUE);
            Intrinsics.checkNotNullExpressionValue(stream, StringCodec.decode(new byte[]{}, 203));
        }

        stream.subscribe(new ResultHandler(receiver, action), SilentErrorConsumer.INSTANCE, Callbacks.EMPTY_ACTION);
    }
}
