/*
 * The ad networks that an ad may come from, UNKNOWN first.
 */
package com.vellafen.api.biz.ad.entity.ad

enum class AdSource {
    UNKNOWN, GDT, HEAD_LINE, BAIDU, KUAISHOU, SIGMOB, MTG, TOPON, ADMOB, IRONS, MI, OPPO, VIVO, M_JUHE
}
