/*
 * Binds a CameraX preview and an image-analysis use case to a lifecycle owner, on the front or
 * back camera, at a target resolution. stopPreview unbinds everything, builds both use cases with
 * one shared resolution selector, and binds them once the ProcessCameraProvider future completes
 * on the executor. pendingState is a 0/1 flash toggle: isFlashOn flips it, and startRecording
 * reads it to pulse the torch before setting FilterHolder.INSTANCE.ready. switchCamera releases,
 * flips useFrontCamera and rebinds. The dimension getters swap width and height when
 * rotationDegrees is 90 or 270.
 */
package app.camera.controller

import android.annotation.SuppressLint
import android.graphics.SurfaceTexture
import android.util.Size
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import app.camera.media.LogHelper
import app.ui.flyanim.ToastHelper
import core.base.app.common.runtime.application.baseAppComponent
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import oO00OO00.o0O00o.StringDecoder

class CameraController(lifecycleOwner: LifecycleOwner, val executor: Executor) : CameraController2 {
    /**
     * The "on" value of pendingState; isFlashOn toggles pendingState between 0 and this value.
     */
    val cycleLength = 1
    val defaultWidth = 720
    val defaultHeight = 1280
    var targetWidth = 720
    var targetHeight = 1280
    /**
     * Decides whether getZoomLevel and getPreviewHeight swap targetWidth and targetHeight.
     */
    var rotationDegrees = 90

    var useFrontCamera = true
    var pendingState = 0
    private var surfaceCallback: PreviewListener? = null
    var stateCallback: SurfaceTextureListener? = null
    var listener: FrameAvailableListener? = null
    var surfaceTexture: SurfaceTexture? = null
    lateinit var preview: Preview
    lateinit var imageAnalysis: ImageAnalysis
    lateinit var lifecycleOwner: LifecycleOwner
    var cameraProvider: ProcessCameraProvider? = null
    var camera: Camera? = null

    init {
        LogHelper.getLogger().log(StringDecoder.decode(byteArrayOf(), 25))
        this.lifecycleOwner = lifecycleOwner
        useFrontCamera = true
        rotationDegrees = 90
    }

    override fun getOrientation(): Int = rotationDegrees

    /** (Re)binds the preview and the analysis of the chosen camera to the lifecycle owner */
    override fun stopPreview() {
        // On the first call cameraProvider is still null, so nothing is unbound here.
        cameraProvider?.unbindAll()
        // Resetting the toggle means the flash starts off after every rebind, including one from
        // switchCamera.
        pendingState = 0
        // Target resolution and matching aspect ratio of the preview
        val resolution = ResolutionSelector.Builder()
            .setResolutionStrategy(
                ResolutionStrategy(Size(targetWidth, targetHeight), ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER)
            )
            .build()
        preview = Preview.Builder().setResolutionSelector(resolution).build()
        preview.setSurfaceProvider(executor, PreviewSurfaceProvider(this))
        imageAnalysis = ImageAnalysis.Builder()
            .setResolutionSelector(resolution)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        // The selector is chosen now, so a later change to useFrontCamera does not affect this
        // pending bind.
        val selector = if (useFrontCamera) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
        val future = ProcessCameraProvider.getInstance(baseAppComponent.context)
        // Runs on the executor once the provider is ready, so future.get() returns without
        // waiting.
        future.addListener({
            val provider = future.get()
            cameraProvider = provider
            // Unbinds again because cameraProvider may have been null when the method began.
            provider.unbindAll()
            camera = provider.bindToLifecycle(lifecycleOwner, selector, preview, imageAnalysis)
            camera?.cameraControl?.enableTorch(false)
        }, executor)
    }

    /** Takes a photo: the next rendered frame is captured; with the flash on the torch lights briefly */
    override fun startRecording() {
        LogHelper.getLogger().log(StringDecoder.decode(byteArrayOf(), 63) + useFrontCamera + StringDecoder.decode(byteArrayOf(), 158) + pendingState)
        // The torch lights only for the back camera with the toggle on. For example,
        // useFrontCamera false and pendingState 1 turn the torch on, then off 500 ms later.
        if (!useFrontCamera && pendingState == 1) {
            camera?.cameraControl?.enableTorch(true)
            // Turn the torch off again after a short delay
            GlobalScope.launch(Dispatchers.Main) {
                delay(500L)
                camera?.cameraControl?.enableTorch(false)
            }
        }
        FilterHolder.INSTANCE.ready = true
    }

    override fun switchCamera() {
        camera?.cameraControl?.enableTorch(false)
        // Unbinds and frees the old surface texture before stopPreview rebinds with the flipped
        // selector.
        release()
        useFrontCamera = !useFrontCamera
        stopPreview()
    }

    override fun getZoomLevel(): Int {
        // At 90 or 270 degrees this returns 720, and at 0 or 180 it returns 1280.
        return if (rotationDegrees == 90 || rotationDegrees == 270) targetWidth else targetHeight
    }

    override fun isFlashOn(): Boolean {
        // On the front camera it shows a toast and returns false, leaving pendingState unchanged.
        if (useFrontCamera) {
            ToastHelper.show(StringDecoder.decode(byteArrayOf(), 59))
            return false
        }
        // A pendingState of 0 becomes 1 and returns true, while 1 becomes 0 and returns false.
        if (pendingState == 0) {
            pendingState = cycleLength
            return true
        }
        if (pendingState == cycleLength) {
            pendingState = 0
        }
        return false
    }

    override fun isRecording(): Boolean {
        return useFrontCamera
    }

    override fun setFlashEnabled(enabled: Boolean) {
        // Writes useFrontCamera, which only takes effect at the next stopPreview.
        useFrontCamera = enabled
    }

    override fun setFrameListener(listener: FrameAvailableListener?) {
        this.listener = listener
    }

    override fun setSurfaceTextureListener(listener: SurfaceTextureListener?) {
        stateCallback = listener
    }

    /**
     * Returns the toggle value, 0 or 1.
     */
    override fun getPreviewWidth(): Int = pendingState

    override fun getPreviewHeight(): Int = if (rotationDegrees == 90 || rotationDegrees == 270) targetHeight else targetWidth

    fun setSurfaceCallback(surfaceCallback: PreviewListener) {
        this.surfaceCallback = surfaceCallback
    }

    @SuppressLint("RestrictedApi")
    override fun release() {
        cameraProvider?.unbindAll()
        camera = null
        // Nulling surfaceTexture after release keeps a second release call from releasing it
        // again.
        if (surfaceTexture != null) {
            surfaceTexture!!.release()
            surfaceTexture = null
        }
    }
}
