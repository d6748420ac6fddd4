package app.feature.ad.init

import app.feature.ad.log.AppLog
import app.sdk.core.manager.SdkManager

/** Logs how the ad SDK's start ended. */
class SdkInitCallback : SdkManager.InitCallback {
    override fun onInitResult(success: Boolean) {
        if (success) AppLog.logger.info("sdk init: $success") else AppLog.logger.error("sdk init: $success")
    }
}
