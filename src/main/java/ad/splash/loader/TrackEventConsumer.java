package ad.splash.loader;

import app.ad.model.AdStatusResult;
import app.media.model.ValueConsumer;

import app.base.lib.ad.log.AdLogger;

import app.text.plain.codec.TextDecoder;

import runtime.jvm.internal.Preconditions;

public final class TrackEventConsumer implements ValueConsumer {
    public static final TrackEventConsumer INSTANCE = new TrackEventConsumer();

    @Override
    public final void accept(Object obj) {
        AdStatusResult it = (AdStatusResult) obj;
        SplashAdLoader.Companion companion = SplashAdLoader.COMPANION;
        // Mask 4 leaves the throwable argument at its default.
        AdLogger.log$default(SplashLog.INSTANCE, TextDecoder.decode(new byte[]{}, 39), Preconditions.concat(TextDecoder.decode(new byte[]{}, 51), it), null, 4, null);
    }
}
