/*
 * Checks that fetchServerTime returns a count of seconds between the local clock read before the
 * call and after it, so a millisecond value would fail.
 */
package app.net.api

import host.Host
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimeClientTest {

    @Test
    fun fetchesTheServerTimeInSeconds() {
        Host.application()
        val before = System.currentTimeMillis() / 1000
        val seconds = TimeClient.instance.fetchServerTime().toLong()
        assertTrue(seconds in before..System.currentTimeMillis() / 1000)
    }
}
