// Stands in for the cloud API server (the face and body analysis service, which can't be had): takes the signed
// JSON requests that app.core.data.net.settings.Settings posts, checks that they carry a SHA-256 signature, and
// answers {"response":{...}} from what it is sent. Portrait segmentation ("picPath") is not rebuilt: real
// segmentation is beyond a stand-in, so the cut-out portrait it answers (as Base64 in "maskUrl") is the whole picture
// at the path it is sent. The face effects are made for real, as plain visible changes of the face picture (Base64)
// they are sent, answered as {"data":{...}} in Base64 PNG: an age change ("picPath" with "parts": [{"value": age}],
// answered in "url") fades the colours towards grey for an old age and lightens them for a child's; the cartoon
// ("imageUrl") reduces each colour to four levels; the gender swap ("imageUrl" with "items") swaps red and blue (both
// answered in "image"). It listens on this machine's loopback address, on a free port, and points the client at
// itself through the system property "cloud.server".
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO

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
        val face = req?.get("imageUrl")?.takeIf { it.isJsonPrimitive }?.asString
            ?.let { runCatching { Base64.getMimeDecoder().decode(it) }.getOrNull() }?.takeIf { it.isNotEmpty() }
        val age = req?.get("parts")?.takeIf { it.isJsonArray }?.asJsonArray?.firstOrNull()?.asJsonObject?.get("value")?.asInt
        val (code, body) = when {
            !signed -> 401 to mapOf("error" to "unsigned request")
            picture != null && age != null -> effect(picture, "url", grey = if (age < 18) 0 else minOf(age, 100)) { c ->
                if (age < 18) c + (255 - c) * 2 / 5 else c
            }
            picture != null -> 200 to mapOf("response" to mapOf("maskUrl" to Base64.getEncoder().encodeToString(picture)))
            face != null && req?.has("items") == true -> effect(face, "image", swap = true) { it }
            face != null -> effect(face, "image") { c -> c / 64 * 64 + 32 }
            else -> 400 to mapOf("error" to "no picture")
        }
        val bytes = Gson().toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /**
     * Answers the picture [bytes] changed pixel by pixel: each colour channel through [change] (red and blue swapped
     * when [swap]), then mixed with the pixel's grey by [grey] percent; no picture that can be read: 400.
     */
    private fun effect(bytes: ByteArray, key: String, grey: Int = 0, swap: Boolean = false, change: (Int) -> Int): Pair<Int, Any> {
        val image = runCatching { ImageIO.read(ByteArrayInputStream(bytes)) }.getOrNull() ?: return 400 to mapOf("error" to "no picture")
        for (y in 0 until image.height) for (x in 0 until image.width) {
            val p = image.getRGB(x, y)
            var r = change(p shr 16 and 0xff); val g = change(p shr 8 and 0xff); var b = change(p and 0xff)
            if (swap) r = b.also { b = r }
            val mean = (r + g + b) / 3
            val (r2, g2, b2) = listOf(r, g, b).map { (it * (100 - grey) + mean * grey) / 100 }
            image.setRGB(x, y, (p and 0xff000000.toInt()) or (r2 shl 16) or (g2 shl 8) or b2)
        }
        val out = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }
        return 200 to mapOf("data" to mapOf(key to Base64.getEncoder().encodeToString(out.toByteArray())))
    }
}
