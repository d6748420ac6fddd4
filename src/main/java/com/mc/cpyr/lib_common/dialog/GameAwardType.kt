package com.mc.cpyr.lib_common.dialog

/** What a game award pays out: the three prize pools first, then an ad. */
enum class GameAwardType {
    REDPACKET, GIFTBAG, GOLD, AD
}
