/*
 * Turns each StyleApplied value collected from a flow into a MapStyleLoadedEvent and posts it to
 * Telemetry. The value's domain URI is looked up in the shared hashes map held by the dependencies
 * object, which yields a checksum and URI pair. When the lookup finds nothing, only an error is
 * logged and no event is posted. The URI in the event has its key hidden before it is turned into
 * text.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.uri.withHiddenKey
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.telemetry.domain.StyleLoadedEventMetrics
import com.obsatro.sdk.maps.telemetry.events.MapStyleLoadedEvent
import com.obsatro.sdk.telemetry.Telemetry
import kotlinx.coroutines.flow.FlowCollector

internal class StyleLoadedMetricsCollector(
    private val dependencies: StyleLoadedMetricsCollector2
) : FlowCollector<StyleLoadedEventMetrics.StyleApplied> {

    override suspend fun emit(value: StyleLoadedEventMetrics.StyleApplied) {
        // hashes maps a domain URI to a pair whose first element is the checksum and whose second
        // is the URI, which is the order the destructuring below relies on.
        val hashUriChecksum = dependencies.hashes[value.domainUri]
        if (hashUriChecksum == null) {
            if (Logger.isLoggable(LogLevel.ERROR)) {
                Logger.__writeln_internal_do_not_use__(
                    "StyleLoadedMetricsCollector",
                    LogLevel.ERROR,
                    "Didn't found checksum for the style ${value.domainUri}",
                    null
                )
            }
        } else {
            val (checksum, uri) = hashUriChecksum

            // The timestamp comes from the injected time provider at the moment of emission, not
            // from the collected value.
            val event = MapStyleLoadedEvent(
                timestamp = dependencies.timeProvider.currentTimeMillis(),
                styleUri = uri.withHiddenKey().toString(),
                isDarkStyle = value.isDarkStyle,
                styleChecksum = checksum
            )

            // The event is posted before the debug log line, so the log shows an event that has
            // already been sent.
            Telemetry.post(event)
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    "MapDisplayTelemetryClient",
                    LogLevel.DEBUG,
                    "post: $event ",
                    null
                )
            }
        }
    }
}
