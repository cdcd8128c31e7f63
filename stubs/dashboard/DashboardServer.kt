// Stand-in for the offer-wall dashboard server (not to be had here), on 127.0.0.1: it answers an
// app's settings for a known token and records each survey left. Point the app at it with the
// system property dashboard.url=<url>.
package dashboard

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject

class DashboardServer(private val apps: Map<String, List<String>>) : AutoCloseable {
    val surveysLeft = CopyOnWriteArrayList<JSONObject>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/api/public/v1/apps/", ::handle)
        server.start()
    }

    private fun handle(exchange: HttpExchange) = exchange.use {
        val path = exchange.requestURI.path.removePrefix("/api/public/v1/apps/").split("/")
        val configuration = apps[path[0]]
        val answer = when {
            configuration == null -> null
            exchange.requestMethod == "GET" && path.size == 1 ->
                JSONObject().put("token", path[0]).put("configuration", JSONArray(configuration))
            exchange.requestMethod == "POST" && path.drop(1) == listOf("surveys", "leave") ->
                JSONObject(exchange.requestBody.bufferedReader().readText()).put("token", path[0])
                    .also { surveysLeft += it }
            else -> null
        }
        val bytes = (answer ?: JSONObject().put("error", "not found")).toString().toByteArray()
        exchange.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    override fun close() = server.stop(0)
}
