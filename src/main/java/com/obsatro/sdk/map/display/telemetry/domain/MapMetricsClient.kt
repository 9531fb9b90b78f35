package com.obsatro.sdk.map.display.telemetry.domain

/**
 * Collects drawing metrics from the map engine.
 */
internal interface MapMetricsClient
