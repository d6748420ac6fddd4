package com.tz.gg.pipe

/** A route step's page factory refusing to make its page (no ad ready, a channel it doesn't serve), with its code. */
class AdsException(val code: Int, message: String) : RuntimeException(message)
