package com.vellafen.api.biz.ad.entity.ad

// The order is the one the callers branch on: 3 shown, 4 clicked, 5 dismissed, 6 closed, 7 failed.
enum class AdStatus {
    NORMAL, LOAD_SUCCESS, LOAD_END, SHOW_SUCCESS, CLICK, AD_DISMISS, CLOSE, ERROR,
    REWARD, CACHED, AD_SUCCESS, AD_FAIL, DISPLAY, SHOWED, SKIP
}
