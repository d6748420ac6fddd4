/*
 * Handles a boolean result for the camera preview fragment, and logs through EventDispatcher
 * before either branch. When true, it stops the preview and reads two dimensions from the camera
 * manager, passing them to the preview thread's renderer and image resources. It then puts a new
 * CameraTextureView into the preview frame, with the fragment's surface listener. When false, it
 * shows a short toast and finishes the hosting activity.
 */
package app.gallery.fragment

import android.widget.Toast
import app.cache.mapping.EventDispatcher
import app.camera.media.LogHelper
import app.ui.binding.CameraBaseBinding
import app.camera.texture.CameraTextureView
import app.text.codec.core.strings.TextDecoder
import com.mc.cpyr.module_photo.fragment.CameraPreviewFragment
import support.text.StringDecoder

class CameraPreviewToggle(private val fragment: CameraPreviewFragment) : Function1<Boolean, Unit> {

    override fun invoke(enabled: Boolean) {
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 179))
        if (enabled) {
            EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 129))
            LogHelper.getLogger().log(TextDecoder.decode(byteArrayOf(), 251))
            // Preview stops before the renderer gets new input sizes and the texture view is
            // replaced.
            fragment.cameraManager.stopPreview()
            // Rotated orientations swap the preview dimensions
            val (width, height) = if (fragment.cameraManager.getOrientation() == 90 ||
                fragment.cameraManager.getOrientation() == 270
            ) {
                // At orientation 90 or 270, inputWidth gets getZoomLevel() and inputHeight gets
                // getPreviewHeight(); at 0 or 180 the pair is reversed.
                Pair(
                    fragment.cameraManager.getZoomLevel(),
                    fragment.cameraManager.getPreviewHeight()
                )
            } else {
                Pair(
                    fragment.cameraManager.getPreviewHeight(),
                    fragment.cameraManager.getZoomLevel()
                )
            }
            val thread = fragment.previewThread
            thread.renderer.apply {
                inputWidth = width
                inputHeight = height
                // Redraws only once an output size is known; with either output side 0, the new
                // input size waits for a later draw.
                if (outputWidth != 0 && outputHeight != 0) {
                    calculateCoords()
                    onDraw()
                }
            }
            // Skipped when the thread has no imageResources.
            thread.imageResources?.onPreviewSizeChanged(width, height)
            fragment.previewPresenter = CameraTextureView(fragment.requireContext())
            (fragment.binding as CameraBaseBinding).previewFrame.addView(fragment.previewPresenter)
            fragment.previewPresenter.surfaceTextureListener = fragment.surfaceListener
        } else {
            EventDispatcher.log(TextDecoder.decode(byteArrayOf(), 26))
            Toast.makeText(
                fragment.requireContext(),
                StringDecoder.decode(byteArrayOf(), 8),
                Toast.LENGTH_SHORT
            ).show()
            // A false result ends the whole activity, not just this fragment.
            fragment.requireActivity().finish()
        }
    }
}
