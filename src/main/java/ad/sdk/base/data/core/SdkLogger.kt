package ad.sdk.base.data.core

import app.sdk.core.ads.logging.LogChannel

/** Logs of the ad SDK part. */
object SdkLogger : LogChannel
