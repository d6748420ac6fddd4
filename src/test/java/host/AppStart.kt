package host

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): starts the app as a phone would, from the manifest's launcher
 * activity, or from the activity class given in the system property `start`; prints what shows and
 * writes a PNG of the window to app/target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val app = Host.application()
        val target = System.getProperty("start")?.takeIf { it.isNotBlank() }
        val intent = if (target == null) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        } else {
            Intent().setComponent(ComponentName(app.packageName, target))
        }
        val activity = Host.start(intent)
        println(Host.describe(activity))
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val png = File("target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${png.absolutePath}")
    }
}
