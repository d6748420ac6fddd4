/*
 * Lists the four face effects, each with its display label.
 */
package com.mc.cpyr.lib_camera

/** 人脸特效的类型，value 为显示的名称 */
enum class FaceType(val value: String) {
    AGE_CHANGE("变老"),
    BACK_CHILDHOOD("童颜"),
    CARTOON("漫画脸"),
    SWAP_GENDER("性别转换")
}
