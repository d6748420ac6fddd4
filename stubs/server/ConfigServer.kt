// Stands in for the app's online-config server (GET appCfg/v31): answers the signed config request with
// the app config, encrypted as the client's ResponseDecryptInterceptor decrypts it; GET /atActive/V1 (the
// activation) records when the phone first activated and answers that time as its activation config. It listens
// on this machine's loopback address, on a free port, and points the client at itself through the system
// property "config.server", which SessionManager reads for its base URL.
package server

import app.ad.net.OnlineConfigData
import app.ad.net.model.SdkConfig
import app.ad.net.model.SerializedNameFieldNaming
import app.ad.sdk.core.net.ResponseCipher
import app.util.text.codec.bytes.EncodedStrings
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64

object ConfigServer {
    private var server: HttpServer? = null

    /** Requests answered so far. */
    @Volatile
    var requests = 0

    @Synchronized
    fun start(): String {
        val s = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/appCfg/v31", ::answer)
            createContext("/atActive/V1", ::activate)
            start()
        }.also { server = it }
        return "http://${s.address.hostString}:${s.address.port}/".also { System.setProperty("config.server", it) }
    }

    // The client sends its device parameters signed (the MD5 signature last) as Base64Url in "value".
    private fun answer(exchange: HttpExchange) {
        requests++
        val payload = signed(exchange)
        send(exchange, if (payload != null) {
            // the envelope key is the one the client's interceptor computes
            mapOf("code" to 200, "status" to "ok", EncodedStrings.decode(byteArrayOf(), 205) to ResponseCipher.encrypt(Gson().toJson(config(payload))))
        } else {
            mapOf("code" to 401, "message" to "unsigned request")
        })
    }

    /** When the phone first activated (ms), 0 until it has. */
    @Volatile
    var activatedAt = 0L

    // A signed activation: the first one sets the activation time; each answer gives it, in the clear.
    private fun activate(exchange: HttpExchange) {
        requests++
        send(exchange, if (signed(exchange) != null) {
            synchronized(this) { if (activatedAt == 0L) activatedAt = System.currentTimeMillis() }
            mapOf("code" to 200, "data" to mapOf("atTime" to activatedAt))
        } else {
            mapOf("code" to 401, "message" to "unsigned request")
        })
    }

    private fun send(exchange: HttpExchange, body: Map<String, Any>) {
        val bytes = Gson().toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    // The signed parameters of "value", or null when it carries no signature.
    private fun signed(exchange: HttpExchange): String? {
        val value = exchange.requestURI.rawQuery?.split('&')?.firstOrNull { it.startsWith("value=") }?.substringAfter('=')
        val payload = value?.let { runCatching { String(Base64.getUrlDecoder().decode(URLDecoder.decode(it, "UTF-8"))) }.getOrNull() }
        return payload?.takeIf { Regex("[0-9a-f]{32}$").containsMatchIn(it) }
    }

    // The config under the names the client's Gson gives its fields: the four main-screen tabs and the params.
    private fun config(payload: String): Map<String, Any> {
        val naming = SerializedNameFieldNaming()
        fun name(cls: Class<*>, field: String) = cls.getDeclaredField(field).let { it.getAnnotation(SerializedName::class.java)?.value ?: naming.translateName(it) }
        val tabs = listOf("firstTab", "secondTab", "thirdTab", "fourthTab").withIndex().associate { (i, tab) ->
            name(SdkConfig::class.java, tab) to mapOf("type" to "${i + 1}", "sdkType" to "1", "sdkAppid" to "", "sdkCode" to "")
        }
        return mapOf(
            name(OnlineConfigData::class.java, "configC") to tabs,
            name(OnlineConfigData::class.java, "params") to mapOf("signature" to payload.takeLast(32)),
        )
    }
}
