// Stands in for the app's news server (NewsApi): GET msgApi/v4?vgtype=getTab answers the channel tabs,
// msgApi/v4?vgtype=getMsg the news of the channel asked for (ctype; in two forms: the news list's and the message feed's),
// qihooApi/v4 the headline list (wrapped
// once more), article/<channel>/<n> the article page that an item links to and article/<channel>/<n>.png its picture. Items are made from the
// request: the channel, the asking app (appid) and this machine's clock. It listens on this machine's
// loopback address, on a free port, and points the client at itself through the system property
// "news.server", which News360Impl and the message feed's ApiRegistry read for their base URL.
package server

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.imageio.ImageIO

object NewsServer {
    private var server: HttpServer? = null
    private var base = ""

    /** The channels the server offers: code to name; the last one is switched off. */
    private val channels = linkedMapOf("top" to "Top", "tech" to "Tech", "sports" to "Sports", "local" to "Local")

    @Synchronized
    fun start(): String {
        val s = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/msgApi/v4", ::messages)
            createContext("/qihooApi/v4", ::headlines)
            createContext("/article/", ::article)
            start()
        }.also { server = it }
        base = "http://${s.address.hostString}:${s.address.port}/"
        return base.also { System.setProperty("news.server", it) }
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun messages(exchange: HttpExchange) {
        val q = query(exchange)
        when (q["vgtype"]) {
            "getTab" -> send(exchange, HttpResponse<List<NewsCate>>().apply {
                data = channels.entries.mapIndexed { i, (code, title) ->
                    NewsCate().apply { name = title; c = code; available = i < channels.size - 1 }
                }
            })
            "getMsg" -> {
                val code = q["ctype"].orEmpty()
                if (code !in channels) {
                    send(exchange, HttpResponseWarp<List<News>>().apply { this.code = 404; message = "no channel $code" })
                } else {
                    // the same items twice in the inner data: as "data" (News, for News360Impl) and as "res" (the message feed's
                    // short-keyed items, app.chat.presenter.FeedItem), beside the outer "errno" that feed's answer carries
                    val items = news(code, q["appid"])
                    send(exchange, mapOf("code" to 0, "errno" to 0, "data" to mapOf("code" to 0, "data" to items, "version" to "1", "res" to items.map(::feedItem))))
                }
            }
            else -> send(exchange, HttpResponse<Any>().apply { code = 400; message = "unknown vgtype" })
        }
    }

    private fun headlines(exchange: HttpExchange) {
        val q = query(exchange)
        send(exchange, HttpResponseWarp<List<News>>().apply { data = HttpResponse<List<News>>().apply { data = news("top", q["appid"]) } })
    }

    // Ten items of the channel, newest first, ten minutes apart; every other one with a picture.
    private fun news(code: String, appId: String?): List<News> {
        val now = System.currentTimeMillis()
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        return (1..10).map { n ->
            News().apply {
                title = "${channels[code]} news $n"
                from = if (appId.isNullOrEmpty()) "news server" else "news server for $appId"
                timestamp = format.format(Date(now - (n - 1) * 600_000L))
                imageUrls = if (n % 2 == 1) listOf("${base}article/$code/$n.png") else emptyList()
                url = "${base}article/$code/$n"
            }
        }
    }

    // A news item in the message feed's short keys: f source, t title, p time in epoch seconds, i pictures (comma-separated),
    // c the article address.
    private fun feedItem(news: News): Map<String, String> = mapOf(
        "f" to news.from.orEmpty(), "t" to news.title.orEmpty(),
        "p" to (SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(news.timestamp!!)!!.time / 1000).toString(),
        "i" to news.imageUrls.orEmpty().joinToString(","), "c" to news.url.orEmpty()
    )

    private fun article(exchange: HttpExchange) {
        val (code, n) = exchange.requestURI.path.removePrefix("/article/").split('/') + listOf("", "")
        if (n.endsWith(".png")) return picture(exchange, code)
        val body = "<html><head><title>${channels[code]} news $n</title></head><body><h1>${channels[code]} news $n</h1></body></html>"
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        exchange.sendResponseHeaders(if (code in channels) 200 else 404, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    // An item's picture: a solid PNG in the channel's colour.
    private fun picture(exchange: HttpExchange, code: String) {
        val image = BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = java.awt.Color(0x3388CC + 0x2000 * channels.keys.indexOf(code)); fillRect(0, 0, 160, 90) }
        val bytes = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(if (code in channels) 200 else 404, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun send(exchange: HttpExchange, answer: Any) {
        val bytes = Gson().toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
