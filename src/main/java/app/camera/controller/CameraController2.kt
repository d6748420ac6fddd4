/*
 * Contract for a camera controller that switches cameras, handles zoom, flash and recording, tears
 * down the preview and releases resources, reports preview size and orientation, and takes
 * listener setters that accept null.
 */
package app.camera.controller

interface CameraController2 {

    fun switchCamera()
    fun getZoomLevel(): Int

    fun setFlashEnabled(enabled: Boolean)
    fun isFlashOn(): Boolean
    fun startRecording()
    fun stopPreview()
    fun release()

    fun isRecording(): Boolean

    fun getPreviewWidth(): Int
    fun getPreviewHeight(): Int
    fun getOrientation(): Int
    fun setSurfaceTextureListener(listener: SurfaceTextureListener?)
    fun setFrameListener(listener: FrameAvailableListener?)

}
