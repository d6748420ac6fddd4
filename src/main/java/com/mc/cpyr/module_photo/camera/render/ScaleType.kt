/*
 * Names the two scale modes offered by the camera render package.
 */
package com.mc.cpyr.module_photo.camera.render

enum class ScaleType {
    CENTER_INSIDE,
    CENTER_CROP
}
