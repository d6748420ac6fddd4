package ad.splash.loader;

import com.vellafen.api.biz.ad.AdActivity;

import app.base.lib.ad.loader.model.request.AdRequest;

import support.core.model.DefaultFallback;

public final class FeedbackCoroutine implements app.media.model.ValueConsumer {
    public final AdActivity.Params params;

    public FeedbackCoroutine(AdActivity.Params adRequest) {
        this.params = adRequest;
    }

    @Override
    public final void accept(Object _obj) {
        AdActivity.Params __request = this.params;
        AdRequest it2 = (AdRequest) _obj;
        AdActivity.Launcher companion = AdActivity.LAUNCHER;
        it2.fallback = new DefaultFallback();
        String namespace = __request.tag;
        String key = __request.label;
        if ((namespace == null || namespace.length() == 0) || (key == null || key.length() == 0)) {
            return;
        }
        it2.addExtra(namespace, key);
    }
}
