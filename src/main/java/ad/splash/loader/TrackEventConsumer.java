/*
 * Stateless shared consumer whose only effect is to log each ad status result through
 * SplashAdConfig, with the result appended as text to a fixed prefix.
 */
package ad.splash.loader;

import app.ad.model.AdStatusResult;
import app.media.model.ValueConsumer;
import ad.status.AdRequest;


import app.text.plain.codec.TextDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class TrackEventConsumer implements ValueConsumer<AdStatusResult<AdRequest>> {
    public static final TrackEventConsumer INSTANCE = new TrackEventConsumer();

    @Override
    public final void accept(AdStatusResult<AdRequest> it) {
        SplashAdConfig.INSTANCE.log(TextDecoder.decode(new byte[]{}, 39), Intrinsics.stringPlus(TextDecoder.decode(new byte[]{}, 51), it));
    }
}
