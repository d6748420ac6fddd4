/*
 * Checks HttpClient.get2 against the test time server, and checks its failures. A malformed URL
 * and a port with nothing listening both surface as TencentCloudSDKException.
 */
package app.net.http

import com.mc.cpyr.txapi.common.exception.TencentCloudSDKException
import host.Host
import okhttp3.Headers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class HttpClientTest {

    @Test
    fun getsTheServersAnswer() {
        Host.application()
        val client = HttpClient(5, 5, 5)
        val response = client.get2(System.getProperty("time.server")!!, Headers.headersOf())
        assertEquals(200, response.code)
        // The time server's JSON body carries a t field.
        assertTrue(response.body!!.string().contains("\"t\""))
    }

    @Test
    fun badAddressOrNoServerIsACloudError() {
        val client = HttpClient(1, 1, 1)
        assertThrows(TencentCloudSDKException::class.java) { client.get2("no address", Headers.headersOf()) }
        val loopback = InetAddress.getLoopbackAddress().hostAddress
        // Binding port 0 gets a free port. Closing the socket at once leaves nothing listening
        // there, so the connection is refused.
        val port = ServerSocket(0).use { it.localPort }
        assertThrows(TencentCloudSDKException::class.java) {
            client.get2("http://$loopback:$port/", Headers.headersOf())
        }
    }
}
