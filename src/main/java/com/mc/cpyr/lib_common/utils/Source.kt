package com.mc.cpyr.lib_common.utils

/** Where a reward flow was entered from. */
enum class Source {
    FIRST_BIND_ALI, MAKE_MONEY, MAKE_MONEY_TASK, RECEIVE_TOKEN, SIGN_15, SUSPENSE, TAB, TASK, TASK_CENTER_HOT, TASK_LOTTERY, UNLOCK;

    val desp: String get() = name
}
