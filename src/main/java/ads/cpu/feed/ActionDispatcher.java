/*
 * Routes ad status results to a LifecycleHandler for one activity fixed at construction. The
 * status's enum ordinal picks onUnbind, onPrepare or onBind, and each receives the activity and
 * the result's AdRequest value.
 */
package ads.cpu.feed;

import androidx.fragment.app.FragmentActivity;

import app.ad.model.AdStatusResult;

import app.media.model.ValueConsumer;

import app.ui.pagedata.LifecycleHandler;

import ad.status.AdRequest;

import common.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

/**
 * 分发状态
 */
public final class ActionDispatcher implements ValueConsumer<AdStatusResult<AdRequest>> {

    public final LifecycleHandler host;
    public final FragmentActivity activity;

    public ActionDispatcher(LifecycleHandler host, FragmentActivity activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public final void accept(AdStatusResult<AdRequest> obj) {
        LifecycleHandler host = this.host;
        FragmentActivity activity = this.activity;
        AdStatusResult result = (AdStatusResult) obj;
        // Throws if the activity is null, before any status is examined.
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, 67));
        // The dispatch keys on ordinal positions, so reordering the status enum's constants would
        // send results to different callbacks. Ordinals other than 3, 4 and 7 are ignored.
        switch (result.getStatus().ordinal()) {
            case 3:
                // With a null host the event is dropped rather than throwing.
                if (host != null) {
                    host.onUnbind(activity, (AdRequest) result.getValue());
                    return;
                }
                return;
            case 4:
                if (host != null) {
                    host.onPrepare(activity, (AdRequest) result.getValue());
                    return;
                }
                return;
            case 7:
                if (host != null) {
                    host.onBind(activity, (AdRequest) result.getValue());
                    return;
                }
                return;
            default:
                return;
        }
    }
}
