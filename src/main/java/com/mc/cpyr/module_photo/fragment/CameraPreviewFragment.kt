/*
 * Shows a live camera preview drawn on a separate render thread and saves captured bitmaps as JPEG
 * files before routing to another page with the file path. The fragment is its own preview,
 * surface, frame and bitmap listener: the camera controller reports surface readiness and new
 * frames, and each is passed to RenderThread as a handler message or a queued task. onResume
 * builds a new RenderThread and CameraController each time and registers the fragment with
 * FilterHolder. onPause and onStop quit the thread's looper, and onPause also releases the camera.
 * initView wires the buttons, the per-type visit counters kept in MMKV and the seek bar that sets
 * filter intensity.
 */
package com.mc.cpyr.module_photo.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Environment
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.mmkv.MMKV

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import codec.text.StringDecoder

import app.base.ui.core.view.fragment.BaseBindingFragment
import app.account.session.setOnClickDebounced
import app.camera.controller.BitmapListener
import app.camera.controller.CameraController
import app.camera.controller.CameraController2
import app.camera.controller.FilterHolder
import app.camera.controller.FrameAvailableListener
import app.camera.controller.PreviewListener
import app.camera.controller.SurfaceTextureListener
import camera.render.gl.RenderThread
import camera.render.gl.TextureReadyTask
import app.ui.binding.CameraBaseBinding
import app.gallery.fragment.CameraPreviewToggle
import app.photo.core.camera.permission.GalleryPermissionCallback
import app.camera.texture.CameraTextureView
import app.camera.face.FaceConfig
import app.photo.core.support.stats.EventStats
import app.camera.media.LogHelper
import app.camera.media.PermissionRequester
import app.report.core.utils.RecordReportUtils
import com.alibaba.android.arouter.launcher.ARouter as AppRouter
import app.strings.builder.core.StringBuilders
import app.strings.cipher.core.bytes.ByteStringDecoder

import net.photoapp.camera.R

/**
 * 相机预览
 */
@Route(path = "/photo/camera")
class CameraPreviewFragment :
    BaseBindingFragment(),
    PreviewListener,
    SurfaceTextureListener,
    FrameAvailableListener,
    BitmapListener {

    /**
     * Set to the FilterHolder singleton in onResume; like the other lateinit fields, reading it
     * before the first onResume throws UninitializedPropertyAccessException.
     */
    lateinit var cameraController: FilterHolder

    // 渲染线程
    lateinit var previewThread: RenderThread

    // 预览渲染器
    lateinit var previewPresenter: CameraTextureView

    // 相机管理器
    lateinit var cameraManager: CameraController

    /**
     * Default MMKV store that holds the visit counters updated in initView.
     */
    private val settingsStore: MMKV = MMKV.defaultMMKV()

    companion object {

        const val DEFAULT_FLAG = 0
    }

    /**
     * Passes TextureView surface events to the render thread: availability posts message 1
     * carrying the texture and then passes the size, size changes only resize, and destruction
     * posts message 3.
     */
    val surfaceListener: TextureView.SurfaceTextureListener =
        object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
                previewThread.handler.apply {
                    sendMessage(obtainMessage(1, texture))
                }
                previewThread.resize(width, height)
            }

            override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
                previewThread.handler.apply {
                    sendMessage(obtainMessage(3))
                }

                LogHelper.logger.log(ByteStringDecoder.decode(byteArrayOf(), 170))
                // Returning true tells TextureView to release the SurfaceTexture once this
                // callback returns, so the render thread must not draw to it after message 3.
                return true
            }

            override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
                previewThread.resize(width, height)
            }

            override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
        }

    fun updateSettingsButton() {
        // A pendingState of 1 picks the piw background; any other value picks ecu.
        if (cameraManager.pendingState == 1) {
            (binding as CameraBaseBinding).settingsButton.setBackgroundResource(R.drawable.piw)
        } else {
            (binding as CameraBaseBinding).settingsButton.setBackgroundResource(R.drawable.ecu)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return CameraBaseBinding.inflate(inflater, container, false)
    }

    /**
     * Builds a cache-file path, writes the bitmap to it as JPEG, and then routes to the next page
     * with that path as a string extra.
     */
    override fun onBitmapCaptured(bitmap: Bitmap) {
        val context = requireContext()
        // The base directory is the external cache when the decoded text equals
        // getExternalStorageState(), and otherwise the internal cacheDir. The !! throws if
        // externalCacheDir is null.
        val builder = StringBuilders.newBuilder(
            if (ByteStringDecoder.decode(byteArrayOf(), 213) == Environment.getExternalStorageState()) {
                context.externalCacheDir!!.absolutePath
            } else {
                context.cacheDir.absolutePath
            }
        )
        val separator = File.separator
        builder.append(separator)
        StringBuilders.appendDecoded(byteArrayOf(), 169, builder, separator)
        // The current time in milliseconds ends the name, so captures made in different
        // milliseconds get different files.
        val path = StringBuilders.appendDecodedToString(
            byteArrayOf(), 159,
            builder.append(StringDecoder.decode(byteArrayOf(), 26)).append(System.currentTimeMillis())
        )
        val imageFolder = File(path)
        // FileOutputStream throws FileNotFoundException when the parent directory is missing, so
        // the directories are created first.
        if (!imageFolder.parentFile.exists()) {
            imageFolder.parentFile.mkdirs()
        }

        LogHelper.logger.log(StringDecoder.decode(byteArrayOf(), 194) + path)
        // write to disk
        var outputStream: BufferedOutputStream? = null
        try {
            outputStream = BufferedOutputStream(FileOutputStream(path))
            // Quality 100 is the highest JPEG setting. The bitmap is recycled right after
            // compressing, so the caller cannot use its pixels afterwards.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            bitmap.recycle()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } finally {
            // Closing in finally flushes the buffered bytes to disk. Errors from close are
            // ignored.
            try {
                outputStream?.close()
            } catch (e: IOException) {
            }
        }
        AppRouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 159))
            .withString(
                StringDecoder.decode(byteArrayOf(), 178),
                path
            )
            .navigation()
    }

    /**
     * 预览纹理准备完成时回调，把纹理就绪任务交给渲染线程
     *
     * @param surfaceTexture
     */
    override fun onSurfaceTextureAvailable2(surfaceTexture: SurfaceTexture) {
        // The task wraps the render thread and the new texture so that the thread itself can act
        // on it.
        val task = TextureReadyTask(previewThread, surfaceTexture)
        val handler = previewThread.handler
        // 加入任务队列并唤醒等待的渲染线程
        synchronized(handler) {
            // Adding the task and calling notifyAll happen under the handler's monitor: notifyAll
            // throws IllegalMonitorStateException without that lock, and a thread waiting on the
            // handler wakes only after the task is already in the queue.
            handler.taskQueue.add(task)
            (handler as java.lang.Object).notifyAll()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDetach() {
        // Logs before super.onDetach, while the fragment is still attached.
        LogHelper.logger.log(ByteStringDecoder.decode(byteArrayOf(), 18))
        super.onDetach()
    }

    /**
     * 当预览纹理有新帧时回调
     */
    override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
        previewThread.handler.apply {
            // Each new preview frame posts message 4. The message carries no object, so the render
            // thread reads the frame from its own state.
            sendEmptyMessage(4)
        }
    }

    override fun onPause() {
        super.onPause()
        LogHelper.logger.log(ByteStringDecoder.decode(byteArrayOf(), 53))
        // Drops the render thread's reference to the surface texture before its looper stops.
        previewThread.surfaceTextureRef?.clear()
        // the next resume starts a new render thread
        synchronized(previewThread) {
            // quitSafely lets messages that are already due finish and then stops the loop. A null
            // looper means the thread has not prepared one yet, so nothing happens.
            previewThread.looper?.quitSafely()
        }
        //释放摄像头资源
        cameraManager.release()

        // Unregisters the fragment from FilterHolder while paused; onResume sets it again.
        cameraController.subFilter = null
    }

    override fun onResume() {
        super.onResume()
        RecordReportUtils.reportPage(StringDecoder.decode(byteArrayOf(), 127))
        LogHelper.logger.log(ByteStringDecoder.decode(byteArrayOf(), 253))
        EventStats.onEvent(StringDecoder.decode(byteArrayOf(), 109))
        cameraController = FilterHolder.INSTANCE
        // A new RenderThread is created on every resume, because the previous one's looper was
        // quit in onPause.
        previewThread = RenderThread(requireContext())

        // 运行渲染线程
        synchronized(previewThread) {
            // The started flag, checked and set under the thread's monitor, keeps start() from
            // being called twice, which would throw IllegalThreadStateException.
            if (!previewThread.started) {
                previewThread.start()
                previewThread.started = true
            }
        }

        // 相机管理类
        cameraManager = CameraController(this, ContextCompat.getMainExecutor(requireContext()))

        // Registers this fragment for surface, frame and surface-texture callbacks before
        // permissions are requested.
        cameraManager.setSurfaceCallback(this)
        cameraManager.setFrameListener(this)
        cameraManager.setSurfaceTextureListener(this)

        //自动开闪光灯
        cameraManager.setFlashEnabled(true)

        // The permission result goes to CameraPreviewToggle, which receives this fragment.
        PermissionRequester.requestPermissions(
            this,
            arrayOf<String>(),
            resultCallback = CameraPreviewToggle(this)
        )
        updateSettingsButton()

        (binding as CameraBaseBinding).flashButton.isEnabled = true

        // Registered last, after the thread and controller exist, so FilterHolder never points at
        // a half-set-up fragment.
        cameraController.subFilter = this
    }

    override fun onStop() {
        super.onStop()
        LogHelper.logger.log(ByteStringDecoder.decode(byteArrayOf(), 197))
        // Quits the looper again. If onPause already quit it, the call has no further effect.
        synchronized(previewThread) {
            previewThread.looper?.quitSafely()
        }
    }

    /**
     * Each counter is read with a default of 1 and written back plus one, so a first entry with
     * nothing stored writes 2.
     */
    @SuppressLint("RestrictedApi")
    override fun initView() {

        //记录进入相机的次数
        settingsStore.encode(
            StringDecoder.decode(byteArrayOf(), 246),
            settingsStore.decodeInt(
                StringDecoder.decode(
                    byteArrayOf(),
                    169
                ), 1
            ) + 1
        )

        // The type's ordinal picks one of four counters. Ordinals above 3 update none.
        val faceConfig = FaceConfig.instance

        //按照类型记录次数
        when (faceConfig.type.ordinal) {
            0 -> {
                settingsStore.encode(
                    StringDecoder.decode(byteArrayOf(), 145),
                    settingsStore.decodeInt(
                        ByteStringDecoder.decode(
                            byteArrayOf(),
                            231
                        ), 1
                    ) + 1
                )
            }
            1 -> {
                settingsStore.encode(
                    ByteStringDecoder.decode(byteArrayOf(), 213),
                    settingsStore.decodeInt(
                        ByteStringDecoder.decode(
                            byteArrayOf(),
                            214
                        ), 1
                    ) + 1
                )
            }
            2 -> {
                settingsStore.encode(
                    StringDecoder.decode(byteArrayOf(), 86),
                    settingsStore.decodeInt(
                        ByteStringDecoder.decode(
                            byteArrayOf(),
                            7
                        ), 1
                    ) + 1
                )
            }
            3 -> {
                settingsStore.encode(
                    StringDecoder.decode(byteArrayOf(), 162),
                    settingsStore.decodeInt(
                        ByteStringDecoder.decode(
                            byteArrayOf(),
                            54
                        ), 1
                    ) + 1
                )
            }
        }

        // 显示当前类型
        (binding as CameraBaseBinding).titleText.text = faceConfig.type.value

        // 关闭
        (binding as CameraBaseBinding).closeButton.setOnClickDebounced {

            RecordReportUtils.reportPage(ByteStringDecoder.decode(byteArrayOf(), 190))

            EventStats.onEvent(StringDecoder.decode(byteArrayOf(), 155))

            // Closing finishes the whole host activity, not only this fragment.
            activity?.finish()
        }

        // 设置
        (binding as CameraBaseBinding).settingsButton.setOnClickDebounced {
            RecordReportUtils.reportPage(StringDecoder.decode(byteArrayOf(), 128))

            // The flash state is read only for the log. The button background then follows
            // cameraManager.pendingState.
            val isFlashOn = cameraManager.isFlashOn()
            LogHelper.logger.log(StringDecoder.decode(byteArrayOf(), 4) + isFlashOn)
            updateSettingsButton()
        }

        // 拍照
        (binding as CameraBaseBinding).shutterButton.setOnClickDebounced {
            RecordReportUtils.reportPage(ByteStringDecoder.decode(byteArrayOf(), 81))
            (binding as CameraBaseBinding).flashButton.isEnabled = true
            // Re-enables flashButton, which its own click disables, before starting.
            cameraManager.startRecording()
        }

        // 相册
        (binding as CameraBaseBinding).galleryButton.setOnClickDebounced {

            RecordReportUtils.reportPage(ByteStringDecoder.decode(byteArrayOf(), 24))
            // Gallery access goes through the same permission path as the camera, but with
            // GalleryPermissionCallback.
            PermissionRequester.requestPermissions(
                this@CameraPreviewFragment,
                arrayOf<String>(),
                resultCallback = GalleryPermissionCallback
            )
        }

        // 切换摄像头
        (binding as CameraBaseBinding).flashButton.setOnClickDebounced {
            RecordReportUtils.reportPage(StringDecoder.decode(byteArrayOf(), 236))
            (binding as CameraBaseBinding).flashButton.isEnabled = false
            LogHelper.logger.log(ByteStringDecoder.decode(byteArrayOf(), 48) + cameraManager.getZoomLevel())
            cameraManager.switchCamera()

            // cameraChanged is set under the render thread's lock so that the thread reads it
            // consistently. Message 4 then makes the thread draw a frame with the new camera.
            synchronized(previewThread.lock) {
                previewThread.threadName.cameraChanged = true
            }
            previewThread.handler.apply {
                sendEmptyMessage(4)
            }
        }

        (binding as CameraBaseBinding).switchButton.setOnClickListener {
            RecordReportUtils.reportPage(StringDecoder.decode(byteArrayOf(), 233))
            // INVISIBLE hides the bar but keeps its layout space, so toggling does not shift other
            // views.
            if ((binding as CameraBaseBinding).seekBar.visibility == View.VISIBLE) {
                (binding as CameraBaseBinding).seekBar.visibility = View.INVISIBLE
            } else {
                (binding as CameraBaseBinding).seekBar.visibility = View.VISIBLE
            }
        }

        (binding as CameraBaseBinding).seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Progress is scaled by 100 and applied to both intensities. For example, a progress
            // of 50 sets textureIntensity and blendIntensity to 0.5.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // 设置滤镜的透明度
                val value = progress / 100.0f
                cameraController.filterManager.textureIntensity = value
                cameraController.filterManager.blendIntensity = value
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {}
            override fun onStopTrackingTouch(bar: SeekBar?) {}
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initData() {
    }

}
