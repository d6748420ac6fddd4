// Stands in for the app's record store on its server (POST/GET record?key=...): keeps the JSON that the app
// saves under a key (the coin balance's record, the lottery's state) and answers what it holds (empty for a
// key it doesn't hold). It listens on this machine's loopback address, on a free port, and points the client
// at itself through the system property "store.server", which app.network.ApiClient reads for its base URL.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap

object StoreServer {
    private var server: HttpServer? = null

    /** The records held, by key. */
    val records = ConcurrentHashMap<String, String>()

    @Synchronized
    fun start(): String {
        val s = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/record", ::answer)
            start()
        }.also { server = it }
        return "http://${s.address.hostString}:${s.address.port}/".also { System.setProperty("store.server", it) }
    }

    private fun answer(exchange: HttpExchange) {
        val key = exchange.requestURI.rawQuery?.split('&')?.firstOrNull { it.startsWith("key=") }
            ?.substringAfter('=')?.let { URLDecoder.decode(it, "UTF-8") }
        val (code, body) = when {
            key == null -> 400 to "no key"
            exchange.requestMethod == "POST" -> 200 to exchange.requestBody.use { String(it.readBytes()) }.also { records[key] = it }
            else -> 200 to records[key].orEmpty()
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
