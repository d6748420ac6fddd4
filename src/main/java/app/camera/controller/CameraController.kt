package app.camera.controller

import android.annotation.SuppressLint
import android.graphics.SurfaceTexture
import android.util.Log
import android.util.Rational
import android.util.Size
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraX
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.lifecycle.Lifecycle
import app.camera.media.LogHelper
import app.ui.flyanim.ToastHelper
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import oO00OO00.o0O00o.StringDecoder
import oO00OO00.o0O0O00.o0O0O00_2
import oO00OO00.o0oOooOO.oOOOo0Oo.o00ooO0O
import oO00OO00.o0oOooOO.oOOOo0Oo.o0O0O00o
import oO00OO00.o0oOooOO.oOOOo0Oo.o0o0000O_2
import oO00OO00.o0oOooOO.oOOOo0Oo.o0oO0O00
import oO00OO00.o0oOooOO.oOOOo0Oo.oO000oOo
import oO00OO00.o0oOooOO.oOOOo0Oo.oOo00OO0
import oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOoo0.ooO0o0Oo

class CameraController(lifecycleOwner: o0O0O00_2, executor: Executor) : CameraController2 {
    val cycleLength = 1
    val defaultWidth = 720
    val defaultHeight = 1280
    var targetWidth = 720
    var targetHeight = 1280
    var rotationDegrees = 90

    var useFrontCamera = true
    var pendingState = 0
    var surfaceCallback: PreviewListener? = null
    var stateCallback: SurfaceTextureListener? = null
    var listener: FrameAvailableListener? = null
    var surfaceTexture: SurfaceTexture? = null
    lateinit var preview: Preview
    lateinit var imageAnalysis: ImageAnalysis
    lateinit var lifecycleOwner: o0O0O00_2

    init {
        LogHelper.getLogger().log(StringDecoder.decode(byteArrayOf(), 25))
        this.lifecycleOwner = lifecycleOwner
        useFrontCamera = true
        rotationDegrees = 90
    }

    override fun getOrientation(): Int = rotationDegrees

    override fun stopPreview() {
        CameraX.o0oOoo0()
        pendingState = 0
        val previewBuilder = oOo00OO0.ooO0o0Oo(oO000oOo.o000O())
        previewBuilder.o0oOooOO(if (useFrontCamera) CameraX.LensFacing.FRONT else CameraX.LensFacing.BACK)
        val previewSize = Size(targetWidth, targetHeight)
        // Target resolution and matching aspect ratio of the preview
        previewBuilder.ooO0o0Oo.oooOOOoO.put(o00ooO0O.oooo0O0o, previewSize)
        previewBuilder.ooO0o0Oo.oooOOOoO.put(o00ooO0O.o000O, Rational(previewSize.width, previewSize.height))
        preview = Preview(previewBuilder.build())
        val previewListener: Preview.o0oOooOO = PreviewSurfaceProvider(this)
        val mainExecutor = oO00OO00.oOOOo0Oo.ooO0o0Oo.o0oOoo0()
        oO00OO00.oOOOo0Oo.ooO0o0Oo.o000O()
        oO00OO00.oO00OO00.ooO0o0Oo.oO00OO00(true,
            "PreviewSurfaceCallback cannot be used with OnPreviewOutputUpdateListener.")
        preview.oo0OO00o = mainExecutor
        val previousListener = preview.oO00OO00_4
        preview.oO00OO00_4 = previewListener
        if (previousListener == null) {
            preview.o0oOoO0 = o0oO0O00.oOOOo0Oo.ACTIVE
            preview.o0OOo0o0()
            val previewOutput = preview.oo0O0oo0
            if (previewOutput != null) {
                preview.oOOo000O = true
                try {
                    preview.oo0OO00o.execute { previewListener.ooO0o0Oo(previewOutput) }
                } catch (e: RejectedExecutionException) {
                    Log.e("Preview", "Unable to post to the supplied executor.", e)
                }
            }
        } else if (previousListener !== previewListener) {
            val previewOutput = preview.oo0O0oo0
            if (previewOutput != null) {
                preview.oo0OO00o(preview.oooo0O0o as oOo00OO0, previewOutput.o000O())
                preview.o0oOoo0()
            }
        }

        val analysisOptions = oO000oOo.o000O()
        val analysisBuilder = o0O0O00o.ooO0o0Oo(analysisOptions)
        analysisOptions.oooOOOoO.put(o0o0000O_2.ooO0o0Oo,
            if (useFrontCamera) CameraX.LensFacing.FRONT else CameraX.LensFacing.BACK)
        val analysisSize = Size(targetWidth, targetHeight)
        analysisBuilder.ooO0o0Oo.oooOOOoO.put(o00ooO0O.oooo0O0o, analysisSize)
        analysisBuilder.ooO0o0Oo.oooOOOoO.put(o00ooO0O.o000O, Rational(analysisSize.width, analysisSize.height))
        analysisBuilder.ooO0o0Oo.oooOOOoO.put(o0O0O00o.o0o0000O, ImageAnalysis.ImageReaderMode.ACQUIRE_LATEST_IMAGE)
        imageAnalysis = ImageAnalysis(analysisBuilder.build())

        // Bind preview and analysis to the lifecycle owner's use case group
        val useCases = arrayOf<o0oO0O00>(preview, imageAnalysis)
        oO00OO00.oOOOo0Oo.ooO0o0Oo.o000O()
        val cameraX = CameraX.o0OOo0o0
        val controller = cameraX.oooo0O0o(lifecycleOwner)
        val ownGroup = controller.o0oOooOO()
        val controllers = cameraX.o000O.oOOOo0Oo()
        for (useCase in useCases) {
            for (otherController in controllers) {
                val group = otherController.o0oOooOO()
                val contains = synchronized(group.oOOOo0Oo) {
                    group.o000O.contains(useCase)
                }
                if (contains && group !== ownGroup) {
                    throw IllegalStateException(String.format("Use case %s already bound to a different lifecycle.",
                        useCase))
                }
            }
        }
        for (useCase in useCases) {
            val eventListener = useCase.oooo0O0o.o0O0O00(null)
            if (eventListener != null) {
                eventListener.ooO0o0Oo(o0oO0O00.o0oOooOO(useCase.oooo0O0o))
            }
        }
        val currentGroup = CameraX.o0OOo0o0.oooo0O0o(lifecycleOwner).o0oOooOO()
        val boundUseCases = HashMap<String, MutableList<o0oO0O00>>()
        val newUseCases = HashMap<String, MutableList<o0oO0O00>>()
        for (useCase in currentGroup.o000O()) {
            for (cameraId in useCase.oOOOo0Oo()) {
                var list = boundUseCases[cameraId]
                if (list == null) {
                    list = ArrayList()
                    boundUseCases[cameraId] = list
                }
                list.add(useCase)
            }
        }
        for (useCase in useCases) {
            val cameraId = try {
                CameraX.o000O(useCase.oooo0O0o as o0o0000O_2)
            } catch (e: CameraInfoUnavailableException) {
                throw IllegalArgumentException("Unable to get camera id for the camera device config.", e)
            }
            var list = newUseCases[cameraId]
            if (list == null) {
                list = ArrayList()
                newUseCases[cameraId] = list
            }
            list.add(useCase)
        }
        for (cameraId in newUseCases.keys) {
            val suggestedSizes = CameraX.oOO0O0().o000O(cameraId, boundUseCases[cameraId], newUseCases[cameraId])
            for (useCase in newUseCases[cameraId]!!) {
                val suggestedSize = suggestedSizes[useCase]
                val resolutions = HashMap<String, Size?>()
                resolutions[cameraId] = suggestedSize
                for (entry in useCase.oo0O0oo0(resolutions).entries) {
                    (useCase.o0oOooOO as MutableMap<Any?, Any?>).put(entry.key, entry.value)
                }
            }
        }
        for (useCase in useCases) {
            synchronized(ownGroup.oOOOo0Oo) {
                ownGroup.o000O.add(useCase)
            }
            for (cameraId in useCase.oOOOo0Oo()) {
                val camera = CameraX.o0OOo0o0.ooO0o0Oo_4.ooO0o0Oo(cameraId)
                useCase.ooO0o0Oo_4.add(camera)
                val cameraControl = camera.oOO0O0()
                useCase.oOOOo0Oo_3.put(cameraId, cameraControl)
                useCase.oO00OO00(cameraId)
            }
        }
        synchronized(controller.oOO0O0) {
            if (controller.o0OOo0o0.oOOOo0Oo().isAtLeast(Lifecycle.State.STARTED)) {
                controller.o0oOoo0.o0oOooOO()
            }
            for (useCase in controller.o0oOoo0.o000O()) {
                useCase.o0OOo0o0()
            }
        }
        preview.ooOo0Oo(false)
    }

    override fun startRecording() {
        preview.ooOo0Oo(false)
        release()
        useFrontCamera = !useFrontCamera
        stopPreview()
    }

    override fun switchCamera() {
        LogHelper.getLogger().log(StringDecoder.decode(byteArrayOf(), 63) + useFrontCamera + StringDecoder.decode(byteArrayOf(), 158) + pendingState)
        if (!useFrontCamera && pendingState == 1) {
            preview.ooOo0Oo(true)
            // Turn the torch off again after a short delay
            ooO0o0Oo.oooO0O(ooO0o0Oo.o0oOooOO()) {
                ooO0o0Oo.ooooo00(500L)
                preview.ooOo0Oo(false)
            }
        }
    }

    override fun getZoomLevel(): Int {
        return if (rotationDegrees == 90 || rotationDegrees == 270) targetWidth else targetHeight
    }

    override fun isFlashOn(): Boolean {
        if (useFrontCamera) {
            ToastHelper.show(StringDecoder.decode(byteArrayOf(), 59))
            return false
        }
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
        useFrontCamera = enabled
    }

    override fun setFrameListener(listener: FrameAvailableListener) {
        this.listener = listener
    }

    override fun setSurfaceTextureListener(listener: SurfaceTextureListener) {
        stateCallback = listener
    }

    override fun getPreviewWidth(): Int = pendingState

    override fun getPreviewHeight(): Int = if (rotationDegrees == 90 || rotationDegrees == 270) targetHeight else targetWidth

    fun setSurfaceCallback(surfaceCallback: PreviewListener) {
        this.surfaceCallback = surfaceCallback
    }

    @SuppressLint("RestrictedApi")
    override fun release() {
        CameraX.ooO0o0Oo().oOOOo0Oo(
            if (useFrontCamera) CameraX.LensFacing.FRONT else CameraX.LensFacing.BACK
        )
        CameraX.o0oOoo0()
        if (surfaceTexture != null) {
            surfaceTexture!!.release()
            surfaceTexture = null
        }
    }
}
