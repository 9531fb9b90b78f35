package com.obsatro.sdk.map.display.visualization.navigation.horizon.trafficsign

/**
 * Represents the visualization of traffic signs.
 */
interface TrafficSignVisualization {
    /**
     * Indicates whether the visualization of traffic signs is enabled or not.
     */
    var enabled: Boolean
}
