package com.vellafen.apiimpl.ad.entity

import com.vellafen.api.biz.ad.entity.ad.AdStatus as ApiStatus

/** The ad SDK side's status of one load or show; [ordinal]s 3, 5 and 8 are load success, opened and closed. */
enum class AdStatus {
    NORMAL, LOAD_START, LOAD_END, LOAD_SUCCESS, LOAD_FAILED, SHOW_SUCCESS, SHOW_FAILED, CLICK, CLOSE, REWARD,
    SHOW_END, ERROR, AD_NO_FILL, AD_OPPORTUNITY, AD_OPPORTUNITY2, AD_CLOSED;

    /** The status that the app's callers see, or null for the SDK's own steps. */
    fun toApiStatus(): ApiStatus? = when (this) {
        LOAD_FAILED, SHOW_FAILED -> ApiStatus.ERROR
        SHOW_END -> ApiStatus.AD_DISMISS
        else -> ApiStatus.values().firstOrNull { it.name == name }
    }
}
