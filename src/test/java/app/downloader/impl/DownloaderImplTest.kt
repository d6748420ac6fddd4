package app.downloader.impl

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.pipe.web.IDownloader
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloaderImplTest {

    @Test
    fun aFileGoesToTheDownloadManagerAndItsFinishedTaskIsTakenBackWhenAskedAgain() {
        val app = Host.application()
        val downloader = ARouter.getInstance().build("/extsrv/downloader").navigation(app) as DownloaderImpl
        // the file lies on the local time server (its address is the setting "time.server")
        val url = System.getProperty("time.server") + "files/${System.nanoTime()}/report.pdf?v=2"
        // the phone's download manager has handed out ids before (Robolectric's first one is 0, which the app takes for none)
        val system = app.getSystemService(DownloadManager::class.java)
        val earlier = system.enqueue(DownloadManager.Request(Uri.parse(url + "0")))
        downloader.download(url)
        shadowOf(Looper.getMainLooper()).idle()

        val manager = shadowOf(system)
        assertEquals(2, manager.requestCount)
        val id = earlier + 1
        val request = shadowOf(manager.getRequest(id))
        assertEquals(Uri.parse(url), request.uri)
        assertEquals("report.pdf", request.destination.lastPathSegment)

        // the download manager reports the download finished (its action and extra names are hidden strings, empty here)
        downloader.helper!!.appContext.sendBroadcast(Intent("").putExtra("", id))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(ButtonLayoutListener.getTask(id))

        // asked again: the recorded download's task is taken back, and nothing new is enqueued
        downloader.download(url)
        assertNull(ButtonLayoutListener.getTask(id))
        assertEquals(2, manager.requestCount)
    }
}
