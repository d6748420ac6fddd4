package ads.cpu.feed;

import com.bytedance.sdk.dp.DPSdkConfig;

import app.ad.core.base.common.Loggers;

import app.ad.core.base.log.AdLogger;

import common.strings.StringDecoder;

import runtime.lang.checks.Preconditions;

/**
 * 内容SDK初始化回调
 */
public final class SdkInitializer implements DPSdkConfig.InitListener {

    public static final SdkInitializer INSTANCE = new SdkInitializer();

    @Override
    public final void onInitComplete(boolean success) {
        DpInitializer instance = DpInitializer.INSTANCE;
        AdLogger.log(Loggers.MAIN, StringDecoder.decode(new byte[]{}, 116), Preconditions.concat(StringDecoder.decode(new byte[]{}, 153), success), null, 4, null);
        DpInitializer.initResult.emit(success);
    }
}
