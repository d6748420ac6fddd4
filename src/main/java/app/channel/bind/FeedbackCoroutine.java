/*
 * Receives the Boolean result that the web page opened by ChannelClickListener hands back. It logs
 * that value through ScreenKey, then calls onDetach on the holder's lifecycle handler, if any,
 * with the same context and item that onAttach received.
 */
package app.channel.bind;

import app.config.codec.text.bytes.ByteStringDecoder;
import app.router.fragment.ScreenKey;
import app.ui.pagedata.LifecycleHandler;
import app.media.model.ValueConsumer;

import oO00OO00.o0O00o.ooOo0Oo_2;

/**
 * Receives the result of the launched web page and notifies the item's handler.
 */
public final class FeedbackCoroutine implements ValueConsumer {
    public final News360Impl.ItemHolder holder;

    @Override
    public final void accept(Object o) {
        News360Impl.ItemHolder holder = this.holder;
        // Any value that is not a Boolean throws ClassCastException here; a null still reaches the
        // log, where string concatenation turns it into "null".
        Boolean result = (Boolean) o;
        ScreenKey.INSTANCE.i(ooOo0Oo_2.ooOooO0O(new byte[]{}, 113),
                ByteStringDecoder.decode(new byte[]{}, 254) + result, null);
        LifecycleHandler lifecycleHandler = holder.getRoute();
        if (lifecycleHandler != null) {
            lifecycleHandler.onDetach(holder.getContext(), holder.getItem());
        }
    }

    public FeedbackCoroutine(News360Impl.ItemHolder holder) {
        this.holder = holder;
    }
}
