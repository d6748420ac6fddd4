/*
 * Shared consumer for ad status results: accept casts the value and reads
 * NewsViewModel.DEFAULT_INDEX but stores nothing and calls nothing else.
 */
package app.news.detail.listeners;

import app.media.model.ValueConsumer;
import app.ad.model.AdStatusResult;
import ad.status.AdRequest;

public final class EventConsumer implements ValueConsumer<AdStatusResult<AdRequest>> {
    public static final EventConsumer INSTANCE = new EventConsumer();

    @Override
    public final void accept(AdStatusResult<AdRequest> obj) {
        AdStatusResult adStatusResult = (AdStatusResult) obj;
        int flags = NewsViewModel.DEFAULT_INDEX;
    }
}
