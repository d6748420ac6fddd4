/*
 * A singleton listener for the content SDK's init completion. It logs the outcome and publishes
 * the success flag through DpInitializer's static initResult so other code can react.
 */
package ads.cpu.feed;

import com.bytedance.sdk.dp.DPSdkConfig;

import app.router.fragment.ScreenKey;

import common.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

/**
 * 内容SDK初始化回调
 */
public final class SdkInitializer implements DPSdkConfig.InitListener {

    public static final SdkInitializer INSTANCE = new SdkInitializer();

    @Override
    public final void onInitComplete(boolean success) {
        DpInitializer instance = DpInitializer.INSTANCE;
        // The log message is a prefix string with the boolean appended.
        ScreenKey.INSTANCE.i(StringDecoder.decode(new byte[]{}, 116), Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, 153), success), null);
        DpInitializer.initResult.postValue(success);
    }
}
