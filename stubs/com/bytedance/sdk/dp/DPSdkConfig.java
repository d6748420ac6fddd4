// Stand-in for the ByteDance content (DP) SDK, which is not served: the SDK's start callback.
package com.bytedance.sdk.dp;

public class DPSdkConfig {
    public interface InitListener {
        void onInitComplete(boolean success);
    }
}
