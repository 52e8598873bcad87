// Stand-in for the app's servers (api.codeservice.example, backend.example): a ktor MockEngine that HttpClient() finds through
// META-INF/services; it answers each fixed URL from the request and keeps what it receives for tests.
package backend

import app.ads.TokenUtils
import integrity.IntegrityTokenFetcher
import io.ktor.client.HttpClientEngineContainer
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.MockEngineConfig
import io.ktor.client.engine.mock.MockRequestHandleScope
import io.ktor.client.engine.mock.respond
import io.ktor.client.engine.mock.toByteArray
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import java.nio.channels.UnresolvedAddressException
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject

class BackendEngineContainer : HttpClientEngineContainer {
    override val factory: HttpClientEngineFactory<*> = object : HttpClientEngineFactory<MockEngineConfig> {
        // The caller's configuration runs first and this handler is added after it, so every
        // request from HttpClient() ends in Backend.answer and none reaches the network.
        override fun create(block: MockEngineConfig.() -> Unit): HttpClientEngine =
            MockEngine.create { block(); addHandler { Backend.answer(this, it) } }
    }
}

object Backend {
    class Received(val method: String, val path: String, val query: Map<String, String>, val headers: Map<String, String>, val body: String)
    class Redeemed(val code: String, val time: Long, val url: String)

    /** Every request received, oldest first. */
    val received = CopyOnWriteArrayList<Received>()
    /** When set, every request is answered with this status and an empty body. */
    @Volatile var forcedStatus: Int? = null
    /** When true, requests fail as if the host name did not resolve. */
    @Volatile var offline = false
    /** When true, every bearer token counts as wrong (401). Starts from the system property `backend.rejectTokens`. */
    @Volatile var rejectTokens = System.getProperty("backend.rejectTokens").toBoolean()

    const val POLL_INTERVAL = 5
    const val CODE_WINDOW_MS = 60_000L
    const val INTEGRITY_VERSION = "1.2.8"
    /**
     * Redemptions live only in memory, so reset() or a new process loses them.
     */
    private val redeemed = ConcurrentHashMap<String, MutableList<Redeemed>>()
    private val verifiedTokens = ConcurrentHashMap<String, String>()

    fun received(path: String) = received.filter { it.path == path }

    fun redeemedCodes(uid: String): List<Redeemed> = redeemed[uid].orEmpty().toList()

    fun reset() {
        received.clear(); redeemed.clear(); verifiedTokens.clear(); forcedStatus = null; offline = false; rejectTokens = false
    }

    /** The code the service hands [uid] at [timeMillis]: six digits from the uid, the time window and how many codes were redeemed. */
    fun codeFor(uid: String, timeMillis: Long = System.currentTimeMillis()): String {
        val seed = "$uid:${timeMillis / CODE_WINDOW_MS}:${redeemedCodes(uid).size}"
        val d = MessageDigest.getInstance("SHA-256").digest(seed.toByteArray())
        return "%06d".format((java.nio.ByteBuffer.wrap(d).int.toLong() and 0xffffffffL) % 1_000_000)
    }

    /** Redeems the code [uid] currently holds, at [atSeconds]; returns that code. */
    fun redeem(uid: String, atSeconds: Long = System.currentTimeMillis() / 1000): String {
        val code = codeFor(uid)
        redeemed.getOrPut(uid) { CopyOnWriteArrayList() } += Redeemed(code, atSeconds, "https://rewards.example/r/$code")
        return code
    }

    /** True when [token] was issued by the integrity stand-in for a request hash made for [uid]. */
    fun integrityValid(uid: String, token: String?): Boolean {
        if (token == null) return false
        if (verifiedTokens[token] == uid) return true
        val details = IntegrityServer.decode(token) ?: return false
        val issued = details.getLong("timestampMillis")
        val hash = details.getString("requestHash")
        val pkg = details.getString("packageName")
        // The request hash covers the app's own timestamp, taken just before the token request.
        val found = (issued downTo issued - 30_000L).any {
            IntegrityTokenFetcher.hashParams(mapOf("timestamp" to it, "packageName" to pkg, "userId" to uid, "ver" to INTEGRITY_VERSION)) == hash
        }
        if (found) verifiedTokens[token] = uid
        return found
    }

    private fun json(redeem: Redeemed) = JSONObject().put("code", redeem.code).put("redeem_time", redeem.time).put("url", redeem.url)

    suspend fun answer(scope: MockRequestHandleScope, request: HttpRequestData): HttpResponseData {
        val query = request.url.parameters.names().associateWith { request.url.parameters[it]!! }
        val got = Received(
            request.method.value, request.url.encodedPath, query,
            request.headers.names().associateWith { request.headers[it]!! }, String(request.body.toByteArray())
        )
        // The request is recorded before the offline and forced-status checks, so tests see even
        // requests that an unreachable host would never have received.
        received += got
        if (offline) throw UnresolvedAddressException()
        forcedStatus?.let { return scope.respond("", HttpStatusCode.fromValue(it)) }
        val uid = query["uid"]
        val authorized = !rejectTokens && uid != null && got.headers[HttpHeaders.Authorization] == "Bearer ${TokenUtils.getToken(uid)}"
        fun reply(status: Int, body: String = "", type: String = "application/json") =
            scope.respond(body, HttpStatusCode.fromValue(status), headersOf(HttpHeaders.ContentType, type))

        return when ("${request.url.host}${got.path}") {
            "api.codeservice.example/generateCode" -> when {
                !authorized -> reply(401)
                !integrityValid(uid!!, query["integrityToken"]) -> reply(423)
                else -> reply(200, JSONObject().put("code", codeFor(uid)).put("pollInterval", POLL_INTERVAL)
                    .put("redeem", redeemedCodes(uid).maxByOrNull { it.time }?.let(::json) ?: JSONObject.NULL).toString())
            }
            "api.codeservice.example/splash" -> if (!authorized) reply(401) else reply(200, SPLASH, "text/html")
            "api.codeservice.example/redeemedCodes" ->
                if (!authorized) reply(401) else reply(200, JSONArray(redeemedCodes(uid!!).map(::json)).toString())
            "backend.example/api/test/playintegrity" ->
                reply(200, JSONObject().put("success", uid != null && integrityValid(uid, query["integrityToken"])).toString())
            "backend.example/deleteAction" -> if (!authorized) reply(401) else {
                val time = query["timestamp"]?.toLongOrNull()
                val removed = redeemed[uid!!]?.let { list -> list.filter { time == null || it.time == time }.also { list.removeAll(it) } }
                reply(200, JSONObject().put("deleted", removed.orEmpty().size).toString())
            }
            "backend.example/api/report", "backend.example/api/purchase" -> reply(if (authorized) 200 else 401)
            else -> reply(404)
        }
    }

    private const val SPLASH = """<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>Welcome</title></head>
<body><h1>Welcome</h1><p id="status">Loading…</p><ul id="programs"></ul>
<script>
function start(time, data) {
  document.getElementById('status').textContent = 'Started ' + time + (data.has_google_play ? '' : ' (no Google Play)') + (data.from_plus ? ' · plus' : '');
  if (data.has_google_play) AndroidInterface.getProducts(JSON.stringify(['unlock_pack_small', 'unlock_pack_large', 'monthly_subscription', 'yearly_subscription']));
}
// The app's answers (webbridge.WebAppTask): the product list, and a purchase's outcome.
function setPrograms(data) {
  var list = document.getElementById('programs'); list.innerHTML = '';
  data.programs.forEach(function (p) {
    var item = document.createElement('li'), a = p.attributes;
    item.textContent = a.name + ' ' + a.offers[0].priceFormatted + ' ';
    var buy = document.createElement('button'); buy.textContent = 'Buy';
    buy.onclick = function () { AndroidInterface.purchase(a.offerName); };
    item.appendChild(buy); list.appendChild(item);
  });
}
function purchaseResult(data) {
  document.getElementById('status').textContent = 'Purchase ' + data.result + (data.productId ? ' (' + data.productId + ')' : '');
}
</script></body></html>"""
}
