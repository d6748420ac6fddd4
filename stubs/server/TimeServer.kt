// Stands in for the app's time server: answers every request with this machine's clock, in the response's
// Date header (read by the network-time fetcher) and as the body {"data":{"t":"<milliseconds>"}} (read by
// TimeClient). It listens on this machine's loopback address, on a free port, and points the clients at
// itself through the system property "time.server".
package server

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

object TimeServer {
    private var server: HttpServer? = null

    @Synchronized
    fun start(): String {
        val s = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/", ::answer)
            start()
        }.also { server = it }
        return "http://${s.address.hostString}:${s.address.port}/".also { System.setProperty("time.server", it) }
    }

    private fun answer(exchange: HttpExchange) {
        val now = System.currentTimeMillis()
        val bytes = Gson().toJson(mapOf("ret" to listOf("SUCCESS"), "data" to mapOf("t" to now.toString()))).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        if (exchange.requestMethod == "HEAD") {
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        } else {
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }
}
