/*
 * Hashes each loaded style JSON with SHA-256 and keeps the latest hash and load URI for each
 * domain URI. The map is exposed to the telemetry registrar through a lambda, so the registrar
 * reads its current contents. Both coroutines run in a scope on the computation dispatcher until
 * close cancels that scope.
 */
package com.obsatro.sdk.map.display.common.internal

import android.net.Uri
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.map.display.common.coroutines.DispatchersConfig
import com.obsatro.sdk.map.display.telemetry.domain.MapDisplayTelemetryMetrics
import com.obsatro.sdk.map.display.telemetry.domain.StyleLoadedEventMetrics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import java.security.MessageDigest

internal class StyleLoadedMetricsCollector2(
    styleLoadedEventMetricsFlow: Flow<MapDisplayTelemetryMetrics.StyleReloadMetrics>,
    private val telemetryClient: FcdArchiveRegistrar,
    computationDispatcher: CoroutineDispatcher,
) : AutoCloseable {

    val timeProvider = SystemClockTimeProvider()
    /**
     * MessageDigest is not thread-safe, so this shared instance relies on hashes being computed
     * one at a time.
     */
    private val digest = MessageDigest.getInstance("SHA-256")
    private val scope = CoroutineScope(computationDispatcher) + CoroutineName("StyleLoadedMetricsCollector")

    /**
     * Flow of loaded style JSON events, collected on the main dispatcher.
     */
    val styleLoadedFlow = styleLoadedEventMetricsFlow.flowOn(DispatchersConfig.main)

    val hashes = mutableMapOf<Uri, Pair<String, Uri>>()

    init {
        // UNDISPATCHED runs each block on the constructor's thread until its first suspension, so
        // registration and collection begin before init returns.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            telemetryClient.registerStyleHashes({ hashes })
        }
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            styleLoadedFlow.filterIsInstance<StyleLoadedEventMetrics.StyleJsonLoaded>().collect {
                recordStyleHash(styleLoadedEvent = it)
            }
        }
    }

    fun recordStyleHash(styleLoadedEvent: StyleLoadedEventMetrics.StyleJsonLoaded)  {
        val domainUri = styleLoadedEvent.domainUri
        val rawStyle = styleLoadedEvent.rawStyle

        digest.digest(rawStyle.toByteArray())
        val hash = digest.digest(rawStyle.toByteArray())
        // Each byte becomes two lowercase hex digits, so a 32-byte hash is a 64-character string.
        // A later event for the same domain replaces the entry.
        hashes[domainUri] = hash.joinToString("") { "%02x".format(it) } to styleLoadedEvent.uriToLoad
    }

    override fun close() {
        scope.cancel()
    }
}
