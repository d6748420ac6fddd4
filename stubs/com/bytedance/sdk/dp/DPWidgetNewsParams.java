// Stand-in for the ByteDance content (DP) SDK, which is not served: the parameters of a news widget.
package com.bytedance.sdk.dp;

public class DPWidgetNewsParams {
    public boolean allowDetailShowLock;
    public IDPNewsListener listener;

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams allowDetailShowLock(boolean allow) {
        allowDetailShowLock = allow;
        return this;
    }

    public DPWidgetNewsParams listener(IDPNewsListener newsListener) {
        listener = newsListener;
        return this;
    }
}
