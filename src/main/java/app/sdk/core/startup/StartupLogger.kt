package app.sdk.core.startup

import app.sdk.core.ads.logging.LogChannel

/** Logs of the SDK start. */
object StartupLogger : LogChannel
