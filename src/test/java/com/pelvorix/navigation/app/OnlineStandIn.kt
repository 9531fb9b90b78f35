package com.pelvorix.navigation.app

import com.pelvorix.navigation.app.JobTestRig.prefs
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * The stand-in for the online services (stubs/online/standin.py, started once per test JVM on a
 * free loopback port) and the app's settings pointed at it.
 */
object OnlineStandIn {

    /** Base address of the running stand-in, such as http://127.0.0.1:41797. */
    val base: String by lazy {
        val process = ProcessBuilder("python3", File("stubs/online/standin.py").absolutePath, "0")
            .redirectError(ProcessBuilder.Redirect.INHERIT)
            .start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val port = process.inputStream.bufferedReader().readLine()?.removePrefix("PORT ")
            ?: error("the online stand-in did not start")
        "http://127.0.0.1:$port"
    }

    /**
     * Points routing, search, toll, matching and the satellite style at the stand-in: before the
     * app starts, as the clients read their address when they are created.
     */
    fun pointSettings() {
        prefs.edit()
            .putString(PreferenceKeys.ROUTING_API_URL.keyName, "$base/routing/1")
            .putString(PreferenceKeys.SEARCH_API_URL.keyName, "$base/search/2")
            .putString(PreferenceKeys.PTV_API_URL.keyName, "$base/ptv/")
            .putString(PreferenceKeys.SNAP_TO_ROADS_URL.keyName, "$base/snapToRoads/1/")
            .putString(PreferenceKeys.MAP_SATELLITE_STYLE_URL.keyName, "$base/style/satellite.json")
            .commit()
    }

    /**
     * Points the toll services (ptv_api_url) at a relay to the stand-in that sends the body of each
     * new track's answer (map matching) [millis] after its head, as a slow network does.
     */
    fun slowNewTracks(millis: Long) {
        val client = OkHttpClient()
        val relay = MockWebServer()
        relay.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val post = request.method == "POST"
                val sent = Request.Builder().url(base + request.path)
                    .method(request.method!!, if (post) request.body.readByteArray().toRequestBody() else null)
                return client.newCall(sent.build()).execute().use {
                    MockResponse().setResponseCode(it.code).setBody(it.body!!.string())
                        .setBodyDelay(if (post) millis else 0, TimeUnit.MILLISECONDS)
                }
            }
        }
        relay.start()
        prefs.edit().putString(PreferenceKeys.PTV_API_URL.keyName, relay.url("/ptv/").toString()).commit()
    }
}
