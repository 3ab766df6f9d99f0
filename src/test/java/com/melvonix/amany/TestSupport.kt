package com.melvonix.amany

import android.os.Looper
import com.google.android.gms.ads.MobileAds
import com.melvonix.amany.model.api.RetrofitFactory
import com.melvonix.amany.model.billing.BillingManager
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import java.io.Closeable
import java.io.IOException
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap

/**
 * What every Robolectric test of the app shares: each test gets a new App, which starts Koin, and
 * the purchase flag and the ad stand-in's fill are process-wide.
 */
abstract class AppTest {
    @After
    fun resetProcessState() {
        stopKoin()
        BillingManager.purchased = false
        MobileAds.setTestNoFill(false)
        System.clearProperty(RetrofitFactory.BASE_URL_PROPERTY)
    }
}

/** A content server on the loopback interface that serves what the test puts in [routes]. */
class LoopbackServer : Closeable {
    val routes = ConcurrentHashMap<String, ByteArray>()
    val requests = ConcurrentHashMap.newKeySet<String>()
    /** Paths whose body is sent in chunks and cut off halfway, as a dropped connection does. */
    val cutOff = ConcurrentHashMap.newKeySet<String>()
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/") { exchange ->
            requests.add(exchange.requestURI.path)
            val body = routes[exchange.requestURI.path]
            if (body != null && exchange.requestURI.path in cutOff) {
                exchange.sendResponseHeaders(200, 0)
                exchange.responseBody.write(body, 0, body.size / 2)
                exchange.responseBody.flush()
                throw IOException("cut off") // the server drops the connection
            }
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        start()
    }
    val url = "http://localhost:${server.address.port}/"

    /** Points the app's API at this server. */
    fun serveApp(): LoopbackServer = apply { System.setProperty(RetrofitFactory.BASE_URL_PROPERTY, url) }

    override fun close() = server.stop(0)
}

/** Runs the main looper (and lets background threads work) until [condition] holds. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}

fun mapJson(title: String, base: String) =
    """{"title":"$title","description":"About $title","image":"${base}files/$title.png",""" +
        """"preview":["${base}files/$title-1.png"],"resource":"${base}files/$title.mcworld"}"""

fun utilsJson(version: String = "1.0", validatedTime: Long = Long.MAX_VALUE / 2, base: String = "http://localhost/") =
    """{"version":"$version","billing_gif":"${base}files/premium.gif","text_premium":"Premium text",""" +
        """"text_sub_premium":"Sub text","text_sub_button_premium":"Button text","main_gifs":[],""" +
        """"utils":{"validated_time":"$validatedTime"},"timestamp":"2026-12-17T00:00:00Z"}"""
