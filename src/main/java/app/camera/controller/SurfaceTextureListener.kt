/*
 * Callback that receives a SurfaceTexture once one has been created for preview output.
 */
package app.camera.controller

import android.graphics.SurfaceTexture

interface SurfaceTextureListener {
    fun onSurfaceTextureAvailable2(surface: SurfaceTexture)
}
