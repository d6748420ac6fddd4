package app.news.detail.listeners;

import app.media.model.ValueConsumer;
import app.ad.model.AdStatusResult;

public final class EventConsumer implements ValueConsumer {
    public static final EventConsumer INSTANCE = new EventConsumer();

    @Override
    public final void accept(Object obj) {
        AdStatusResult adStatusResult = (AdStatusResult) obj;
        int flags = NewsViewModel.flags;
    }
}
