package com.mc.cpyr.lib_common.utils

/** The reward game a flow belongs to. */
enum class Model { CONVERSION, FEW_TIME, LOTTERY, PHRASE }
