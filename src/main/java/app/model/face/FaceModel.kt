/*
 * Pairs a FaceType with an index, label and path; AnimationAdapter reads only the type.
 */
package app.model.face

import com.mc.cpyr.lib_camera.FaceType

data class FaceModel(
    val type: FaceType,
    val index: Int,
    val label: String,
    val path: String,
)
