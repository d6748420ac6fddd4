package com.mc.cpyr.lib_common.utils.anim

/** Which animator a view animation runs on, by position: a value, a rotation, a looping zoom. */
enum class AnimType {
    VALUE, ROTATION, ZOOM
}
