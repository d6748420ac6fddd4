package camera.render.gl

import android.app.Application
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.camera.controller.BitmapListener
import app.camera.controller.CameraController
import app.camera.controller.FilterHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

// The preview's render thread: a surface, its size, a camera frame through the filter chain, and the
// capture that the shutter asks for (the camera controller's take-photo), read back at the view's size
// and handed to the listener.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RenderThreadTest {

    @Test
    fun frameAfterCaptureRequestHandsTheListenerABitmapOfTheViewSize() {
        val thread = RenderThread(RuntimeEnvironment.getApplication())
        thread.start()
        val handler = thread.handler
        val captured = arrayOfNulls<Bitmap>(1)
        FilterHolder.INSTANCE.subFilter = object : BitmapListener {
            override fun onBitmapCaptured(bitmap: Bitmap) { captured[0] = bitmap }
        }
        handler.sendMessage(handler.obtainMessage(1, SurfaceTexture(false)))
        // the filter group's lookup textures are assets under hidden (here empty) names: this frame goes without it
        handler.post { thread.renderer.renderers.remove(1) }
        thread.resize(360, 640)
        synchronized(handler) { handler.taskQueue.add(TextureReadyTask(thread, SurfaceTexture(false))) }
        val app = RuntimeEnvironment.getApplication()
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        CameraController(owner, ContextCompat.getMainExecutor(app)).startRecording()
        handler.sendEmptyMessage(4)
        val done = CountDownLatch(1)
        handler.post { done.countDown() }
        done.await(10, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(captured[0])
        assertEquals(360, captured[0]!!.width)
        assertEquals(640, captured[0]!!.height)
        assertFalse(FilterHolder.INSTANCE.ready)
        thread.looper.quitSafely()
        FilterHolder.INSTANCE.subFilter = null
    }
}
