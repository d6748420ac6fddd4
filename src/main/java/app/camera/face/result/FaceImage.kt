/*
 * Bundles an optional name, bitmap and file path with a required face type.
 */
package app.camera.face.result

import android.graphics.Bitmap
import com.mc.cpyr.lib_camera.FaceType

data class FaceImage(
    val name:String?,
    val bitmap:Bitmap?,
    val filePath:String?,
    val type: FaceType
)
