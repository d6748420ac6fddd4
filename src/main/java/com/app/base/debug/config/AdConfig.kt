package com.app.base.debug.config

import app.sdk.core.ads.logging.LogChannel

/** The ad loaders' log channel. */
object AdConfig : LogChannel
