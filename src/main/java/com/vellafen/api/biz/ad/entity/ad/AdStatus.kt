package com.vellafen.api.biz.ad.entity.ad

enum class AdStatus {
    NORMAL, CACHED, LOAD_END, LOAD_SUCCESS, AD_SUCCESS, AD_FAIL, ERROR,
    DISPLAY, SHOWED, SHOW_SUCCESS, CLICK, SKIP, REWARD, CLOSE, AD_DISMISS
}
