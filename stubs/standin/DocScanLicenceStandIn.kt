// Stand-in for the document-scan SDK's licence server (https://login.docscan.example/api/licence/,
// the check and count calls of nfc.LicenceClient), which can't be had here: a local HTTP server on
// 127.0.0.1 that holds no licence, so it refuses every request in the server's error form
// {message, status}, the message saying what of the request it refused. Runs and tests point the
// app's setting app.di.ServerSettings.docScanLicenceUrl at url().
package standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

class DocScanLicenceStandIn {

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** The requests asked, as "<call> <applicationName>", in the order they came. */
    val asked = CopyOnWriteArrayList<String>()

    fun start(): DocScanLicenceStandIn {
        server.createContext("/") { exchange ->
            val call = exchange.requestURI.path.substringAfterLast('/')
            val body = runCatching { JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject }.getOrNull()
            val token = body?.get("token")?.asString.orEmpty()
            val app = body?.get("applicationName")?.asString.orEmpty()
            asked += "$call $app"
            val message = when {
                call != "check" && call != "count" -> "Unknown call $call"
                token.isEmpty() -> "Licence key missing for $app"
                else -> "No licence for $app with this key"
            }
            val answer = JsonObject().apply { addProperty("message", message); addProperty("status", 403) }
            val bytes = answer.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(403, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    fun url(): String = "http://127.0.0.1:${server.address.port}/api/licence/"
}
