// Stands in for the cloud API server (the face and body analysis service, which can't be had): takes the signed
// JSON requests that app.core.data.net.settings.Settings posts, checks that they carry a SHA-256 signature, and
// answers {"response":{...}} from what it is sent. Portrait segmentation ("picPath") is not rebuilt: real
// segmentation is beyond a stand-in, so the cut-out portrait it answers (as Base64 in "maskUrl") is the whole picture
// at the path it is sent. It listens on this machine's loopback address, on a free port, and points the client at
// itself through the system property "cloud.server".
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64

object CloudServer {
    private var server: HttpServer? = null

    @Synchronized
    fun start(): String {
        val s = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { answer(it) }
            start()
        }.also { server = it }
        return "http://${s.address.hostString}:${s.address.port}/".also { System.setProperty("cloud.server", it) }
    }

    private fun answer(exchange: HttpExchange) {
        val signed = exchange.requestHeaders.getFirst("Signature")?.matches(Regex("[0-9a-f]{64}")) == true
        val req = runCatching { Gson().fromJson(String(exchange.requestBody.readBytes()), JsonObject::class.java) }.getOrNull()
        val picture = req?.get("picPath")?.takeIf { it.isJsonPrimitive }?.asString
            ?.let { runCatching { Base64.getMimeDecoder().decode(it) }.getOrNull() }?.takeIf { it.isNotEmpty() }
        val (code, body) = when {
            !signed -> 401 to mapOf("error" to "unsigned request")
            picture != null -> 200 to mapOf("response" to mapOf("maskUrl" to Base64.getEncoder().encodeToString(picture)))
            else -> 400 to mapOf("error" to "no picture")
        }
        val bytes = Gson().toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
