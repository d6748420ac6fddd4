package com.tz.gg.kits.deeplink

/** The ad positions that a deep link may open on the ad page; the first commit names none of them. */
enum class DeepLinkAd(val position: String)
