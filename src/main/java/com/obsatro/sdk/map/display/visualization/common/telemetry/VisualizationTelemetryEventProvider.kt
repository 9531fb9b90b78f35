/*
 * Declares an internal singleton object that has no members.
 */
package com.obsatro.sdk.map.display.visualization.common.telemetry

internal object VisualizationTelemetryEventProvider
