package com.mc.cpyr.module_photo.fragment

import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.util.Size
import androidx.fragment.app.Fragment
import app.ui.binding.CameraBaseBinding
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import core.framework.ui.base.page.host.PageHostActivity
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CameraPreviewFragmentTest {

    @Test
    fun theShutterWritesTheNextFrameAsAJpeg() {
        val app = Host.application()
        // the phone's front camera (Robolectric's camera service), which CameraX opens through camera2
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 270)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
            set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 1280, 720))
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x22, Size(320, 240)) // the HAL's formats: private (preview), YUV (analysis), blob (JPEG)
                .addOutputSize(0x23, Size(320, 240))
                .addOutputSize(0x21, Size(320, 240))
                .build())
        }
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("1", characteristics)

        val controller = Robolectric.buildActivity(PageHostActivity::class.java).setup()
        val activity = controller.get()
        val page = ARouter.getInstance().build("/photo/camera").navigation() as CameraPreviewFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page as Fragment).commitNow()
        val deadline = System.currentTimeMillis() + 20000
        // CameraX binds the camera and asks for the preview's surface: the page's texture
        while (page.cameraManager.surfaceTexture == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        val before = app.cacheDir.walk().filter { it.isFile }.toSet()

        // no display here: the test hands the preview view its surface, as the display would
        page.previewPresenter.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(false), 360, 640)
        val cameraTexture = page.cameraManager.surfaceTexture!!
        // the filter group's lookup textures are assets under hidden (here empty) names: the frame goes without it
        page.previewThread.handler.post { page.previewThread.renderer.renderers.remove(1) }
        (page.binding as CameraBaseBinding).shutterButton.performClick()
        page.onFrameAvailable(cameraTexture)
        val drawn = CountDownLatch(1)
        page.previewThread.handler.post { drawn.countDown() }
        assertTrue(drawn.await(10, TimeUnit.SECONDS))

        // the JPEG is written, then the page opens the scan by its path, a hidden (empty) string that ARouter refuses
        assertThrows(HandlerException::class.java) { shadowOf(Looper.getMainLooper()).idle() }
        val written = app.cacheDir.walk().filter { it.isFile }.toSet() - before
        assertEquals(1, written.size)
        val bytes = written.first().readBytes()
        assertEquals(0xFF.toByte(), bytes[0])
        assertEquals(0xD8.toByte(), bytes[1])

        // paused and resumed without a stop (a dialog over the page): the render thread before ends, a new one runs
        val firstThread = page.previewThread
        controller.pause().resume()
        firstThread.join(5000)
        assertFalse(firstThread.isAlive)
    }
}
