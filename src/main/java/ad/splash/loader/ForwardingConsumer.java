/*
 * Fans out each ad status result, first to the wrapped consumer and then to every listener
 * registered on the RequestBuilder companion instance, in that list's iteration order.
 */
package ad.splash.loader;

import app.ad.model.AdStatusResult;
import app.media.model.ValueConsumer;

import java.util.Iterator;

import ad.status.AdRequest;

import app.text.plain.codec.TextDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class ForwardingConsumer implements ValueConsumer<AdStatusResult<AdRequest>> {
    public final ValueConsumer<AdStatusResult<AdRequest>> delegate;

    public ForwardingConsumer(ValueConsumer<AdStatusResult<AdRequest>> nullable) {
        delegate = nullable;
    }

    @Override
    public final void accept(AdStatusResult<AdRequest> it) {
        ValueConsumer<AdStatusResult<AdRequest>> __adCallback = delegate;
        // The delegate is null-checked here rather than in the constructor. A null delegate is
        // accepted at construction and throws on the first result, before any listener is reached.
        Intrinsics.checkNotNullParameter(__adCallback, TextDecoder.decode(new byte[]{}, 220));
        __adCallback.accept(it);
        Iterator<ValueConsumer<AdStatusResult<AdRequest>>> it2 = RequestBuilder.Companion.getInstance().getListeners().iterator();
        while (it2.hasNext()) {
            it2.next().accept(it);
        }
    }
}
