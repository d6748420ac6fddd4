package app.channel.bind;

import app.config.codec.text.bytes.ByteStringDecoder;
import app.router.fragment.ScreenKey;
import app.ui.pagedata.LifecycleHandler;
import app.news.core.common.log.AdLogger;
import app.media.model.ValueConsumer;

import oO00OO00.o0O00o.ooOo0Oo_2;

/**
 * Receives the result of the launched web page and notifies the item's handler.
 */
public final class FeedbackCoroutine implements ValueConsumer {
    public final ChannelAdapter.ItemHolder holder;

    @Override
    public final void accept(Object o) {
        ChannelAdapter.ItemHolder holder = this.holder;
        Boolean result = (Boolean) o;
        // default-argument call: the omitted third argument is left at its default
        AdLogger.log(ScreenKey.instance, ooOo0Oo_2.ooOooO0O(new byte[]{}, 113),
                ByteStringDecoder.decode(new byte[]{}, 254) + result, null, 4, null);
        LifecycleHandler lifecycleHandler = holder.liveData.getValue();
        if (lifecycleHandler != null) {
            lifecycleHandler.onDetach(holder.context, holder.item);
        }
    }

    public FeedbackCoroutine(ChannelAdapter.ItemHolder holder) {
        this.holder = holder;
    }
}
