package com.obsatro.sdk.map.display.telemetry

/**
 * A drawing metric reported by the map.
 */
internal interface MapMetricEvent
