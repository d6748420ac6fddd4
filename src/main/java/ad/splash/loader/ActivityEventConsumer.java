/*
 * Handles each ad status result for an AdActivity. It logs the result, forwards it to the callback
 * held in AdActivity's static soft reference, and then updates the screen based on the status
 * ordinal. Ordinal 3 hides the overlay and marks the request dismissed. Ordinals 6 and 7 clear the
 * static callback and finish the activity.
 */
package ad.splash.loader;

import com.vellafen.api.biz.ad.AdActivity;

import java.lang.ref.SoftReference;

import support.common.StringDecoder;

import app.ad.model.AdStatusResult;
import app.media.model.ValueConsumer;

import app.cache.AppFolder;

import app.core.sdk.databinding.ActivityAdBinding;

import app.text.plain.codec.TextDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityEventConsumer implements ValueConsumer<AdStatusResult<ad.status.AdRequest>> {
    public final AdActivity activity;
    public final AdActivity.AdRequest params;

    public ActivityEventConsumer(AdActivity activity, AdActivity.AdRequest params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final void accept(AdStatusResult<ad.status.AdRequest> it) {
        AdActivity __activity = activity;
        AdActivity.AdRequest __params = params;
        Intrinsics.checkNotNullParameter(__activity, TextDecoder.decode(new byte[]{}, 50));
        AppFolder.INSTANCE.logDebug(StringDecoder.decode(new byte[]{}, 94), Intrinsics.stringPlus(TextDecoder.decode(new byte[]{}, 226), it));
        // If the activity is finishing or destroyed, the method returns here. A late result then
        // neither reaches the pending callback nor changes the views.
        if (__activity.isFinishing() || __activity.isDestroyed()) {
            return;
        }
        // The callback is held through a soft reference. It can be missing because none was set or
        // because it was collected, and either case just skips forwarding.
        SoftReference pendingCallback = AdActivity.pendingCallback;
        if (pendingCallback != null) {
            ValueConsumer adCallback = (ValueConsumer) pendingCallback.get();
            if (adCallback != null) {
                adCallback.accept(it);
            }
        }
        // Status ordinal 3 hides the overlay; ordinals 6 and 7 close the screen.
        switch (it.getStatus().ordinal()) {
            case 3:
                ((ActivityAdBinding) __activity.getBinding()).overlayView.setVisibility(8);
                __params.setDismissed(true);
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
