package app.sdk.core.ads.config

import app.sdk.core.ads.logging.LogChannel

/** Logs of the ad config. */
object AdConfigLogger : LogChannel
