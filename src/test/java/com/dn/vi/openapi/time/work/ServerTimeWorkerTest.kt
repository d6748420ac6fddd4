/*
 * Runs ServerTimeWorker twice through WorkManager. Against the configured time server it succeeds
 * and leaves no unique work named ServerTimeWorker. Against a closed port it enqueues itself again
 * under that name. The time.server system property chooses the address and is restored afterwards.
 */
package com.dn.vi.openapi.time.work

import android.os.Looper
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ServerTimeWorkerTest {

    /**
     * Polls done() for up to 20 s, advancing the main looper 50 ms at a time and sleeping 20 ms so
     * that WorkManager's background threads can progress.
     */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun stopsOnceTheServerTimeComesElseTriesAgainLater() {
        val wm = WorkManager.getInstance(Host.application())
        val again = { wm.getWorkInfosForUniqueWork("ServerTimeWorker").get() }

        // the time server answers: the work ends, nothing is scheduled again
        val first = OneTimeWorkRequest.Builder(ServerTimeWorker::class.java).build()
        wm.enqueue(first)
        runUntil { wm.getWorkInfoById(first.id).get()!!.state.isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, wm.getWorkInfoById(first.id).get()!!.state)
        assertTrue(again().isEmpty())

        // no server at the address: the work schedules itself again
        val saved = System.getProperty("time.server")
        // Binding port 0 on loopback picks a free port, and use closes the socket, so nothing
        // listens there and the worker's connection is refused.
        val port = ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }
        System.setProperty("time.server", "http://localhost:$port/")
        try {
            wm.enqueue(OneTimeWorkRequest.Builder(ServerTimeWorker::class.java).build())
            runUntil { again().isNotEmpty() }
            assertEquals(WorkInfo.State.ENQUEUED, again().single().state)
        } finally {
            System.setProperty("time.server", saved)
        }
    }
}
