// Stand-in for the app's backend at https://service.example, which can't be had here. The hosts file
// beside it points service.example at this machine; this serves HTTPS there on port 443 with a
// certificate that it makes and that it makes this JVM trust, and answers from the state that its
// caller sets. Every device is answered as not activated and unpaid unless a call sets it otherwise.
package com.ralvitec.tv.host

import com.google.gson.Gson
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.net.ssl.HttpsURLConnection
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

object Backend {
    /** A device's account: statusUser 0 is banned, verifUser 0 not activated, levelUser 1 premium, 2 ultimate. */
    data class User(val statusUser: Int = 1, val verifUser: Int = 0, val levelUser: Int = 0)

    @Volatile var mtCode = 0
    @Volatile var mtMessage = ""
    /** The answer of release_tv. */
    @Volatile var release = """{"release":{"versionCode":626,"versionName":"3.4.2"}}"""
    private val users = ConcurrentHashMap<String, User>()
    private val failures = ConcurrentHashMap<String, Int>()
    private var server: HttpsServer? = null

    private val certificates by lazy {
        val authority = HeldCertificate.Builder().certificateAuthority(0).build()
        val host = HeldCertificate.Builder().addSubjectAlternativeName("service.example").signedBy(authority).build()
        // OkHttp trusts the JVM's trust store, HttpURLConnection its default socket factory
        val trustStore = File.createTempFile("backend", ".p12").apply { deleteOnExit() }
        val keyStore = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("backend", authority.certificate)
        }
        trustStore.outputStream().use { keyStore.store(it, "backend".toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", trustStore.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "backend")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        HttpsURLConnection.setDefaultSSLSocketFactory(
            HandshakeCertificates.Builder().addTrustedCertificate(authority.certificate).build().sslSocketFactory()
        )
        HandshakeCertificates.Builder().heldCertificate(host).build()
    }

    fun setUser(deviceId: String, user: User) {
        users[deviceId] = user
    }

    /** Answers path (as "setting_tv") with the HTTP status code from now on. */
    fun fail(path: String, code: Int) {
        failures[path] = code
    }

    fun reset() {
        mtCode = 0
        mtMessage = ""
        release = """{"release":{"versionCode":626,"versionName":"3.4.2"}}"""
        users.clear()
        failures.clear()
    }

    @Synchronized
    fun start() {
        if (server != null) return
        server = HttpsServer.create(InetSocketAddress("127.0.0.1", 443), 0).apply {
            httpsConfigurator = HttpsConfigurator(certificates.sslContext())
            executor = Executors.newCachedThreadPool()
            createContext("/") { exchange ->
                val path = exchange.requestURI.path.removePrefix("/")
                val query = exchange.requestURI.query.orEmpty().split("&")
                    .associate { it.substringBefore("=") to it.substringAfter("=") }
                val failure = failures[path]
                val (code, body) = when {
                    failure != null -> failure to "{}"
                    path == "setting_tv" -> 200 to Gson().toJson(mapOf("mtCode" to mtCode, "mtMessage" to mtMessage))
                    path == "user_tv2" -> 200 to Gson().toJson(users[query["id"]] ?: User())
                    path == "release_tv" -> 200 to release
                    path == "playlist.json" -> 200 to Backend::class.java.getResource("/playlist.json")!!.readText()
                    else -> 404 to "{}"
                }
                val bytes = body.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(code, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
    }

    /** Stops serving, so that the server can't be reached until start. */
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }
}
