package app.camera.controller

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest

class  PreviewSurfaceProvider(private val owner: CameraController) :  Preview.SurfaceProvider {
    override fun onSurfaceRequested(request: SurfaceRequest) {
        // The previous texture is released before the new output's texture takes its place
        owner.surfaceTexture?.let {
            it.release()
            owner.surfaceTexture = null
        }
        // A detached texture: the render thread attaches it to its GL context
        val texture = SurfaceTexture(false)
        texture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
        val surface = Surface(texture)
        request.provideSurface(surface, owner.executor) { surface.release() }
        owner.surfaceTexture = texture
        owner.surfaceTexture?.setOnFrameAvailableListener { surface ->
            owner.listener?.let {
                it.onFrameAvailable(surface)
            }
        }
        owner.stateCallback?.let { callback ->
            callback.onSurfaceTextureAvailable2(owner.surfaceTexture!!)
        }
    }
}
