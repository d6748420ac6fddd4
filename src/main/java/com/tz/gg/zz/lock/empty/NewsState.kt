package com.tz.gg.zz.lock.empty

/** The news content's load result: empty until one comes (the first that comes stays); the launcher's observer acts on the third (loaded). */
enum class NewsState {
    EMPTY,
    FAILED,
    LOADED
}
