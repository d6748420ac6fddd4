package app.camera.controller

import androidx.camera.core.Preview

class  PreviewSurfaceProvider(private val owner: CameraController) :  Preview.OnPreviewOutputUpdateListener {
    override fun onUpdated(output: Preview.PreviewOutput) {
        // The previous texture is released before the new output's texture takes its place
        owner.surfaceTexture?.let {
            it.release()
            owner.surfaceTexture = null
        }
        owner.surfaceTexture = output.surfaceTexture
        owner.surfaceTexture?.setOnFrameAvailableListener { surface ->
            owner.camera2Listener?.let {
                it.onFrameAvailable(surface)
            }
        }
        owner.stateCallback?.let { callback ->
            callback.onSurfaceTextureAvailable2(owner.surfaceTexture!!)
        }
    }
}
