// Stands in for the app's image and wallpaper config server (GET imgCfg/v1: the background templates,
// GET wallCfg/v1: the wallpapers): answers a signed request with the lists that the run gives it, as
// {"code":200,"data":{"imgArr":[...]}}. It listens on this machine's loopback address, on a free port, and
// points the client at itself through the system property "image.server", which RemoteConfig reads for
// its base URL.
package server

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64

object ImageServer {
    private var server: HttpServer? = null

    /** The background templates served (app.image.model.ImageCategory). */
    @Volatile
    var images: List<Any> = emptyList()

    /** The wallpapers served (app.image.model.ImageItem). */
    @Volatile
    var wallpapers: List<Any> = emptyList()

    @Synchronized
    fun start(): String {
        val s = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/imgCfg/v1") { answer(it, images) }
            createContext("/wallCfg/v1") { answer(it, wallpapers) }
            start()
        }.also { server = it }
        return "http://${s.address.hostString}:${s.address.port}/".also { System.setProperty("image.server", it) }
    }

    // The client sends its device parameters signed (the MD5 signature last) as Base64Url in "value".
    private fun answer(exchange: HttpExchange, list: List<Any>) {
        val value = exchange.requestURI.rawQuery?.split('&')?.firstOrNull { it.startsWith("value=") }?.substringAfter('=')
        val payload = value?.let { runCatching { String(Base64.getUrlDecoder().decode(URLDecoder.decode(it, "UTF-8"))) }.getOrNull() }
        val signed = payload != null && Regex("[0-9a-f]{32}$").containsMatchIn(payload)
        val bytes = Gson().toJson(
            if (signed) mapOf("code" to 200, "data" to mapOf("imgArr" to list)) else mapOf("code" to 401, "message" to "unsigned request")
        ).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (signed) 200 else 401, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
