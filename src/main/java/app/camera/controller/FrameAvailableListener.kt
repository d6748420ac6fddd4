/*
 * Callback that receives the SurfaceTexture whose new frame is ready to read.
 */
package app.camera.controller

import android.graphics.SurfaceTexture

interface FrameAvailableListener {
    fun onFrameAvailable(surfaceTexture: SurfaceTexture)
}
