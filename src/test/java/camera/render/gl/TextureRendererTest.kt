package camera.render.gl

import android.app.Application
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Centre crop: a landscape camera frame in a portrait view keeps its full height and the middle of its width.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextureRendererTest {

    @Test
    fun centerCropSamplesTheMiddleOfTheWiderFrame() {
        val renderer = TextureRenderer()
        renderer.inputWidth = 1280
        renderer.inputHeight = 720
        renderer.outputWidth = 360
        renderer.outputHeight = 640
        renderer.calculateCoords()

        val left = (1 - 360f / 1138f) / 2
        val coords = FloatArray(8)
        renderer.texCoordBuffer.position(0)
        renderer.texCoordBuffer.get(coords)
        assertArrayEquals(floatArrayOf(left, 0f, 1 - left, 0f, left, 1f, 1 - left, 1f), coords, 1e-4f)
    }
}
