package ads.cpu.feed;

import androidx.fragment.app.FragmentActivity;

import app.ad.model.AdStatusResult;

import app.media.model.ValueConsumer;

import app.ui.pagedata.LifecycleHandler;

import ad.status.AdRequest;

import common.strings.StringDecoder;

import runtime.lang.checks.Preconditions;

/**
 * 分发状态
 */
public final class ActionDispatcher implements ValueConsumer {

    public final LifecycleHandler host;
    public final FragmentActivity activity;

    public ActionDispatcher(LifecycleHandler host, FragmentActivity activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        LifecycleHandler host = this.host;
        FragmentActivity activity = this.activity;
        AdStatusResult result = (AdStatusResult) obj;
        Preconditions.checkParam(activity, StringDecoder.decode(new byte[]{}, 67));
        switch (result.status.ordinal()) {
            case 3:
                if (host != null) {
                    host.onUnbind(activity, (AdRequest) result.value);
                    return;
                }
                return;
            case 4:
                if (host != null) {
                    host.onPrepare(activity, (AdRequest) result.value);
                    return;
                }
                return;
            case 7:
                if (host != null) {
                    host.onBind(activity, (AdRequest) result.value);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
