/*
 * Prepares an outgoing ad request from the activity's request parameters. It always installs a
 * DefaultAdRenderer as the fallback. It adds the tag and label as one extra only when both are
 * non-null and non-empty.
 */
package ad.splash.loader;

import com.vellafen.api.biz.ad.AdActivity;

import ad.status.AdRequest;

import shared.ad.render.DefaultAdRenderer;

public final class FeedbackCoroutine implements app.media.model.ValueConsumer<AdRequest> {
    public final AdActivity.AdRequest params;

    public FeedbackCoroutine(AdActivity.AdRequest adRequest) {
        this.params = adRequest;
    }

    @Override
    public final void accept(AdRequest it2) {
        AdActivity.AdRequest __request = this.params;
        it2.setFallback(new DefaultAdRenderer());
        String namespace = __request.getTag();
        String key = __request.getLabel();
        if ((namespace == null || namespace.length() == 0) || (key == null || key.length() == 0)) {
            return;
        }
        it2.addExtra(namespace, key);
    }
}
