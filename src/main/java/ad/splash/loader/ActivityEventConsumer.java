package ad.splash.loader;

import com.vellafen.api.biz.ad.AdActivity;

import java.lang.ref.SoftReference;

import support.common.StringDecoder;

import app.ad.model.AdStatusResult;
import app.media.model.ValueConsumer;

import app.cache.AppFolder;

import app.base.lib.ad.loader.model.request.AdRequest;

import app.base.lib.ad.log.AdLogger;

import app.base.lib.databinding.AdActivityBinding;

import app.text.plain.codec.TextDecoder;

import runtime.jvm.internal.Preconditions;

public final class ActivityEventConsumer implements ValueConsumer {
    public final AdActivity activity;
    public final AdActivity.Params params;

    public ActivityEventConsumer(AdActivity activity, AdActivity.Params params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final void accept(Object _it) {
        AdActivity __activity = activity;
        AdActivity.Params __params = params;
        AdStatusResult it = (AdStatusResult) (_it);
        AdActivity.Launcher companion = AdActivity.LAUNCHER;
        Preconditions.checkParam(__activity, TextDecoder.decode(new byte[]{}, 50));
        AdLogger.log$default(AppFolder.INSTANCE, StringDecoder.decode(new byte[]{}, 94), Preconditions.concat(TextDecoder.decode(new byte[]{}, 226), it), null, 4, null);
        if (__activity.isFinishing() || __activity.isDestroyed()) {
            return;
        }
        SoftReference<ValueConsumer<AdStatusResult<AdRequest>>> pendingCallback = AdActivity.pendingCallback;
        if (pendingCallback != null) {
            ValueConsumer<AdStatusResult<AdRequest>> adCallback = pendingCallback.get();
            if (adCallback != null) {
                adCallback.accept(it);
            }
        }
        // Status ordinal 3 hides the overlay; ordinals 6 and 7 close the screen.
        switch (it.status.ordinal()) {
            case 3:
                ((AdActivityBinding) __activity.getBinding()).overlayView.setVisibility(8);
                __params.dismissed = true;
                return;
            case 4:
            case 5:
            default:
                return;
            case 6:
            case 7:
                AdActivity.pendingCallback = null;
                __activity.finish();
                return;
        }
    }
}
