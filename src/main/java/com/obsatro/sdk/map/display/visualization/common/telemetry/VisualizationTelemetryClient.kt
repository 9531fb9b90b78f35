/*
 * Each construction registers a new VisualizationFcdArchive with Telemetry; the class keeps no
 * other state.
 */
package com.obsatro.sdk.map.display.visualization.common.telemetry

import com.obsatro.sdk.telemetry.Telemetry

/**
 * Telemetry client for visualization module.
 */
class VisualizationTelemetryClient {

    init {
        Telemetry.registerArchive(VisualizationFcdArchive())
    }

    companion object
}
