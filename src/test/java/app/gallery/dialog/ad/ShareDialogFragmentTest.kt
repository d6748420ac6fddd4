package app.gallery.dialog.ad

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.gallery.dialog.model.ShareViewModel
import com.mc.cpyr.wxsdk.WXManager
import com.tencent.mm.opensdk.utils.ILog
import com.tencent.mm.opensdk.utils.Log
import host.Host
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import net.gandroidkuj.ujbctseasy.R
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShareDialogFragmentTest {

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        Log.setLogImpl(null)
    }

    @Test
    fun theDialogShowsThePictureAndHandsItToWeChat() {
        Host.application()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory()).get(ShareViewModel::class.java)
            .bitmaps.value = picture
        // nothing in the app opens the dialog: it is shown as its page would show it
        val dialog = ShareDialogFragment()
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView()
        assertSame(picture, (view.findViewById<ImageView>(R.id.mj1).drawable as BitmapDrawable).bitmap)

        // the picture is written under a hidden (empty) file name, that is, at the files folder itself, which refuses
        // it; the share ends there, and the error does not reach RxJava's handler (where the app's crash handler
        // would end the process)
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors += it }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        view.findViewById<Button>(R.id.share_wechat).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(errors.toString(), errors.isEmpty())

        // the next step, given a written picture, hands it to the WeChat SDK; without WeChat on the phone the SDK
        // refuses it at its check of WeChat's signature
        val logs = mutableListOf<String>()
        Log.setLogImpl(object : ILog {
            override fun v(tag: String, msg: String) {}
            override fun d(tag: String, msg: String) {}
            override fun i(tag: String, msg: String) {}
            override fun w(tag: String, msg: String) {}
            override fun e(tag: String, msg: String) { logs += msg }
        })
        val file = File(activity.filesDir, "share.jpg").apply { writeBytes(byteArrayOf(1)) }
        ShareCallback(0, WXManager(activity, dialog)).accept(file.path)
        assertTrue(logs.toString(), logs.any { it.contains("sendReq failed") })
    }
}
