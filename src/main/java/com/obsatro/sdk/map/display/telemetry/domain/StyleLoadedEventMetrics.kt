package com.obsatro.sdk.map.display.telemetry.domain

import android.net.Uri

/**
 * Measurements of the styles loaded.
 */
internal sealed interface StyleLoadedEventMetrics : MapDisplayTelemetryMetrics.StyleReloadMetrics {
    /**
     * The style JSON [rawStyle] of the style [domainUri] was loaded from [uriToLoad].
     */
    data class StyleJsonLoaded(val domainUri: Uri, val uriToLoad: Uri, val rawStyle: String) : StyleLoadedEventMetrics

    /**
     * The style [domainUri] is now drawn, in its dark variant when [isDarkStyle].
     */
    data class StyleApplied(val isDarkStyle: Boolean, val domainUri: Uri) : StyleLoadedEventMetrics
}
