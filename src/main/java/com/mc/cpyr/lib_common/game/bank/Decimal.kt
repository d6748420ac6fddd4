package com.mc.cpyr.lib_common.game.bank

/** Precision of the coin balance: [unit] decimals. */
enum class Decimal(val unit: Int) {
    THREE_DECIMAL(3)
}
