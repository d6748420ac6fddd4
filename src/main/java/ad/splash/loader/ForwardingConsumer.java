package ad.splash.loader;

import app.ad.model.AdStatusResult;
import app.media.model.ValueConsumer;

import java.util.Iterator;

import app.base.lib.ad.loader.model.request.AdRequest;

import app.text.plain.codec.TextDecoder;

import runtime.jvm.internal.Preconditions;

public final class ForwardingConsumer implements ValueConsumer {
    public final ValueConsumer delegate;

    public ForwardingConsumer(ValueConsumer nullable) {
        delegate = nullable;
    }

    @Override
    public final void accept(Object obj) {
        ValueConsumer __adCallback = delegate;
        AdStatusResult it = (AdStatusResult) obj;
        Preconditions.checkParam(__adCallback, TextDecoder.decode(new byte[]{}, 220));
        __adCallback.accept(it);
        Iterator<ValueConsumer<AdStatusResult<AdRequest>>> it2 = BottomSheetDialog.COMPANION.getInstance().listeners.iterator();
        while (it2.hasNext()) {
            it2.next().accept(it);
        }
    }
}
